/*
 * Immutable pair of a value string and a display label for one tab, compared and hashed on both
 * fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryTab {
    @NotNull public final String value;
    @NotNull public final String label;

    /**
     * No null check is made here, but hashCode dereferences both fields, so neither may be null.
     */
    public CategoryTab(@NotNull String value, @NotNull String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryTab)) {
            return false;
        }
        CategoryTab djTab = (CategoryTab) obj;
        return Intrinsics.areEqual(this.value, djTab.value) && Intrinsics.areEqual(this.label, djTab.label);
    }

    @Override
    public final int hashCode() {
        // Computed as value.hashCode() * 31 + label.hashCode(); for example, hashes 1 and 4 give
        // 35.
        return this.label.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Printed under the tag DjTab, with value shown under the key v.
        StringBuilder sb = new StringBuilder("DjTab(v=");
        sb.append(this.value);
        sb.append(", label=");
        return w_2.m(sb, this.label, ")");
    }
}
