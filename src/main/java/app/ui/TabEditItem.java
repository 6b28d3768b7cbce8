/*
 * Mutable holder for a tab's key, name, enabled value and sort value, with equality, hashing and
 * text over all four fields. The class declares no constructor, so a new item starts with null key
 * and name and zero ints, and callers fill the public fields afterwards.
 */
package app.ui;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class TabEditItem {
    /**
     * Compared as a plain int; the code sets no range for it.
     */
    public int enabled;
    public String key;
    public String name;
    public int sort;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabEditItem)) {
            return false;
        }
        TabEditItem item = (TabEditItem) other;
        // areEqual is null-safe, so two items with null keys can still be equal.
        if (!Intrinsics.areEqual(this.key, item.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, item.name)) {
            return false;
        }
        if (this.enabled != item.enabled) {
            return false;
        }
        if (this.sort != item.sort) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // key is dereferenced directly, so hashCode needs a non-null key. Every field feeds the
        // hash, so changing one while the item sits in a hash-based set or map leaves it
        // unreachable there.
        return Integer.hashCode(this.sort) + w_2.b(this.enabled, w_2.c(this.key.hashCode() * 31, 31, this.name), 31);
    }

    @Override
    public final String toString() {
        int i = this.enabled;
        StringBuilder sb = new StringBuilder("TabEditItem(key=");
        sb.append(this.key);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", enabled=");
        sb.append(i);
        sb.append(", sort=");
        return w_2.l(sb, this.sort, ")");
    }
}
