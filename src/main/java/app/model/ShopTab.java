/*
 * Holds a key, a name and a pkey as final fields; equals, hashCode and toString all cover these
 * three, and the constructor accepts null for each.
 */
package app.model;

import androidx.emoji2.text.DataClassHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ShopTab {
    public final String key;
    public final String name;
    public final String pkey;

    /**
     * No argument is checked, so a null key, name or pkey is stored as given.
     */
    public ShopTab(String key, String name, String pkey) {
        this.key = key;
        this.name = name;
        this.pkey = pkey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopTab)) {
            return false;
        }
        ShopTab shopTab = (ShopTab) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two tabs with a null pkey and matching
        // key and name compare equal.
        if (!Intrinsics.areEqual(this.key, shopTab.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, shopTab.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pkey, shopTab.pkey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // key and pkey hash to 0 when null, while name goes
        // through the helper.
        return (this.pkey == null ? 0 : this.pkey.hashCode()) + DataClassHelper.hashString((this.key == null ? 0 : this.key.hashCode()) * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        // A null key or name is appended as the text null by StringBuilder.append.
        StringBuilder sb = new StringBuilder("ShopTab(key=");
        sb.append(this.key);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", pkey=");
        return DataClassHelper.finishString(sb, this.pkey, ")");
    }
}
