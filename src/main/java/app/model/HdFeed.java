/*
 * Immutable page of a feed identified by a tab and a sort string, holding raw items plus page,
 * total and hasMore, with value equality and hashing across all six fields.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HdFeed {
    public final String tab;
    public final String sort;
    public final List items;
    public final int page;
    public final int total;
    public final boolean hasMore;

    /**
     * items must be an ArrayList and is kept by reference without copying, so later changes by the
     * caller alter this page's contents and its hash.
     */
    public HdFeed(String tab, String sort, ArrayList items, int page,
                  int total, boolean hasMore) {
        this.tab = tab;
        this.sort = sort;
        this.items = items;
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HdFeed)) return false;
        HdFeed that = (HdFeed) o;
        if (!Intrinsics.areEqual(tab, that.tab)) return false;
        if (!Intrinsics.areEqual(sort, that.sort)) return false;
        if (!Intrinsics.areEqual(items, that.items)) return false;
        if (page != that.page) return false;
        if (total != that.total) return false;
        if (hasMore != that.hasMore) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = tab.hashCode();
        result = 31 * result + sort.hashCode();
        result = 31 * result + items.hashCode();
        // page and total are added as raw ints in the 31-multiplier chain. tab, sort and items are
        // dereferenced, so they must be non-null for hashCode.
        result = 31 * result + page;
        result = 31 * result + total;
        result = 31 * result + Boolean.hashCode(hasMore);
        return result;
    }

    @Override
    public String toString() {
        return "HdFeed(" +
                "tab=" + tab + ", " +
                "sort=" + sort + ", " +
                "items=" + items + ", " +
                "page=" + page + ", " +
                "total=" + total + ", " +
                "hasMore=" + hasMore + ")";
    }
}
