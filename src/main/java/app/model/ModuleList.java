/*
 * Immutable result holding a map of group strings, a list of ModItem entries, a raw list of native
 * actions and a total count. It also offers a shared EMPTY instance and a key lookup. The
 * constructor rejects null collections, findItem scans items by key, and equals and hashCode cover
 * all four fields.
 */
package app.model;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class ModuleList {
    /**
     * A MenuParser instance is created once when the class initializes and is exposed here;
     * nothing in this class calls it.
     */
    public static final MenuParser Companion = new MenuParser();
    public static final ModuleList EMPTY;
    public final Map<String, String> groups;
    public final List<ModItem> items;
    public final List nativeActions;
    public final int total;

    static {
        // EMPTY uses an immutable empty map and shares the single EmptyList instance for both
        // lists, with total set to 0.
        Map emptyMap = MapsKt.emptyMap();
        List emptyList = kotlin.collections.EmptyList.INSTANCE;
        EMPTY = new ModuleList(emptyMap, emptyList, emptyList, 0);
    }

    /**
     * Null groups, items or nativeActions are rejected before any field is set. total is stored as
     * given and is never checked against the size of items.
     */
    public ModuleList(Map groups, List items, List nativeActions, int total) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(groups, "groups");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeActions, "nativeActions");
        this.groups = groups;
        this.items = items;
        this.nativeActions = nativeActions;
        this.total = total;
    }

    /**
     * Linear scan that returns the first item whose key equals k, or null if none matches. The
     * comparison uses Intrinsics.areEqual, so an item with a null key simply fails to match. With
     * keys a, b, a, findItem("a") returns the entry at index 0.
     */
    public final ModItem findItem(String k) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(k, "k");
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ModItem item = (ModItem) it.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(item.key, k)) {
                return item;
            }
        }

        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModuleList)) {
            return false;
        }
        ModuleList other = (ModuleList) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.groups, other.groups)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.nativeActions, other.nativeActions)) {
            return false;
        }
        return this.total == other.total;
    }

    @Override
    public final int hashCode() {
        // groups is dereferenced for its hash, and the constructor check guarantees it is
        // non-null. items and nativeActions are passed to the w_2 helpers in field order, and
        // total is added last.
        int result = this.groups.hashCode() * 31;
        result = androidx.emoji2.text.w_2.f(this.items, result, 31);
        result = androidx.emoji2.text.w_2.f(this.nativeActions, result, 31);
        return Integer.hashCode(this.total) + result;
    }

    @Override
    public final String toString() {
        return "ModuleList(groups=" + this.groups + ", items=" + this.items + ", nativeActions=" + this.nativeActions + ", total=" + this.total + ")";
    }
}
