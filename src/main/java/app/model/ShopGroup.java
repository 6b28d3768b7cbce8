/*
 * Immutable group of NavItem entries with a key and a display name. Equality and hashing cover the
 * key, the name and the items list.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;

public final class ShopGroup {
    public final String key;
    public final String name;
    public final List<NavItem> items;

    /**
     * items is stored as passed, with no copy or null check. hashCode calls key.hashCode() and
     * items.hashCode() directly, so both must be non-null.
     */
    public ShopGroup(String key, String name, List items) {
        this.key = key;
        this.name = name;
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShopGroup)) {
            return false;
        }
        ShopGroup shopGroup = (ShopGroup) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, shopGroup.key)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, shopGroup.name)) {
            return false;
        }
        // List equality is element-wise and ordered, so the same NavItem entries in a different
        // order make two groups unequal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.items, shopGroup.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() + w_2.c(this.key.hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShopGroup(key=");
        sb.append(this.key);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", items=");
        return UiHelper.appendListAndString(sb, this.items, ")");
    }
}
