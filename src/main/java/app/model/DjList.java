/*
 * Immutable page of results tagged by a kind string. It carries four raw lists (items, srvs, bjs,
 * orders) plus the page number, a total and a hasMore flag. Equality compares every field, and
 * each list is compared element by element through its own equals. hashCode mixes the fields in
 * the same order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DjList {
    public final String kind;
    public final List items;
    public final List srvs;
    public final List bjs;
    public final List orders;
    public final int page;
    public final int total;
    public final boolean hasMore;

    /**
     * items and srvs must be ArrayList instances, while bjs and orders accept any List. All four
     * are stored by reference, so later edits by the caller show in this object.
     */
    public DjList(String kind, ArrayList items, ArrayList srvs, List bjs,
                  List orders, int page, int total, boolean hasMore) {
        this.kind = kind;
        this.items = items;
        this.srvs = srvs;
        this.bjs = bjs;
        this.orders = orders;
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DjList)) return false;
        DjList that = (DjList) o;
        if (!Intrinsics.areEqual(kind, that.kind)) return false;
        if (!Intrinsics.areEqual(items, that.items)) return false;
        if (!Intrinsics.areEqual(srvs, that.srvs)) return false;
        if (!Intrinsics.areEqual(bjs, that.bjs)) return false;
        if (!Intrinsics.areEqual(orders, that.orders)) return false;
        if (page != that.page) return false;
        if (total != that.total) return false;
        if (hasMore != that.hasMore) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = kind.hashCode();
        result = 31 * result + items.hashCode();
        result = 31 * result + srvs.hashCode();
        result = 31 * result + bjs.hashCode();
        result = 31 * result + orders.hashCode();
        // page and total are added as raw ints. Two pages that differ only in page number 1 versus
        // 2 therefore differ in hash by 31*31 = 961, modulo int overflow.
        result = 31 * result + page;
        result = 31 * result + total;
        result = 31 * result + Boolean.hashCode(hasMore);
        return result;
    }

    @Override
    public String toString() {
        return "DjList(" +
                "kind=" + kind + ", " +
                "items=" + items + ", " +
                "srvs=" + srvs + ", " +
                "bjs=" + bjs + ", " +
                "orders=" + orders + ", " +
                "page=" + page + ", " +
                "total=" + total + ", " +
                "hasMore=" + hasMore + ")";
    }
}
