/*
 * Holds one page of a list result: the list name, its items, the page number, the total count, a
 * hasMore flag and a MineCount summary. All six values are fixed at construction, and equals,
 * hashCode and toString each walk the same six fields in that order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BmxMine {
    /**
     * One shared PageParser instance, created when the class is initialized and reachable without
     * any BmxMine object.
     */
    public static final PageParser DEFAULT = new PageParser();

    public BmxMine(String list, ArrayList items, int page,
                   int total, boolean hasMore, MineCount counts) {
        // items keeps the caller's ArrayList itself, not a copy, so later changes to that list
        // show through items and alter the results of equals and hashCode.
        this.list = list; this.items = items; this.page = page;
        this.total = total; this.hasMore = hasMore; this.counts = counts;
    }

    public final String list;
    public final List<BmxItem> items;
    public final int page;
    public final int total;
    public final boolean hasMore;
    public final MineCount counts;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BmxMine)) {
            return false;
        }
        BmxMine other = (BmxMine) o;
        if (!Intrinsics.areEqual(list, other.list)) {
            return false;
        }
        if (!Intrinsics.areEqual(items, other.items)) {
            return false;
        }
        if (page != other.page) {
            return false;
        }
        if (total != other.total) {
            return false;
        }
        if (hasMore != other.hasMore) {
            return false;
        }
        if (!Intrinsics.areEqual(counts, other.counts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // list and counts are dereferenced directly, so hashing a page with a null list name or
        // null counts throws NullPointerException.
        int result = list.hashCode() * 31;
        int itemsHash = w_2.f(items, result, 31);
        int pageHash = w_2.b(page, itemsHash, 31);
        int hash = w_2.d(w_2.b(total, pageHash, 31), 31, hasMore);
        return counts.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "BmxMine(list=" + list + ", items=" + items + ", page=" + page + ", total=" + total + ", hasMore="
                + hasMore + ", counts=" + counts + ")";
    }
}
