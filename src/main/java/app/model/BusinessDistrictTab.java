/*
 * Immutable pair of a key and a display name for one tab. Equality and hashing use both fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessDistrictTab {
    @NotNull public final String key;
    @NotNull public final String name;

    /**
     * Neither argument is null-checked, yet hashCode calls hashCode on both directly, so both must
     * be non-null.
     */
    public BusinessDistrictTab(@NotNull String key, @NotNull String name) {
        this.key = key;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BusinessDistrictTab)) {
            return false;
        }
        BusinessDistrictTab hdTab = (BusinessDistrictTab) obj;
        return Intrinsics.areEqual(this.key, hdTab.key) && Intrinsics.areEqual(this.name, hdTab.name);
    }

    @Override
    public final int hashCode() {
        // Computed as key.hashCode() * 31 + name.hashCode(); for example, key hash 2 and name hash
        // 5 give 67.
        return this.name.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The output is tagged ShangquanTab, not the class name, so search logs for that tag.
        StringBuilder sb = new StringBuilder("ShangquanTab(key=");
        sb.append(this.key);
        sb.append(", name=");
        return w_2.m(sb, this.name, ")");
    }
}
