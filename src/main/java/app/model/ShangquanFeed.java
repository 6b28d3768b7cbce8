/*
 * Holds one page of a feed as a value with equality over all five fields: its untyped items list,
 * page number, page size, a more-pages flag and a tab string.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShangquanFeed {
    public final List<Object> items;
    public final int page;
    public final int pageSize;
    public final boolean hasMore;
    public final String tab;

    /**
     * The argument order (page, pageSize, tab, items, hasMore) differs from the field order, and
     * the raw ArrayList is stored by reference under List<Object>, so positional calls must follow
     * this signature.
     */
    public ShangquanFeed(int page, int pageSize, String tab, ArrayList items, boolean hasMore) {
        this.items = items;
        this.page = page;
        this.pageSize = pageSize;
        this.hasMore = hasMore;
        this.tab = tab;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShangquanFeed)) return false;
        ShangquanFeed that = (ShangquanFeed) other;
        return Intrinsics.areEqual(this.items, that.items)
                && this.page == that.page
                && this.pageSize == that.pageSize
                && this.hasMore == that.hasMore
                && Intrinsics.areEqual(this.tab, that.tab);
    }

    @Override
    public int hashCode() {
        int result = items.hashCode();
        result = 31 * result + page;
        result = 31 * result + pageSize;
        result = 31 * result + Boolean.hashCode(hasMore);
        // tab and items are both dereferenced, so each must be non-null to hash.
        result = 31 * result + tab.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The label pagesize is lowercase, unlike the field name.
        return "ShangquanFeed(items=" + items + ", page=" + page + ", pagesize=" + pageSize
                + ", hasMore=" + hasMore + ", tab=" + tab + ")";
    }
}
