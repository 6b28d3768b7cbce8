/*
 * Immutable page of a tabbed feed: the tab name, the cards on this page, a list of service
 * entries, the page number, a total count and a flag for whether more pages follow. Equality and
 * hashing cover all six fields, with both lists compared through their own equals.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class DjFeed {
    public final String tab;
    public final List<DjCard> items;
    public final List<DjServiceInfo> srvs;
    public final int page;
    public final int total;
    public final boolean hasMore;
    /**
     * Parameter order differs from field order: page and total come first, then tab, the service
     * list, the card list and hasMore, so positional callers must follow this signature. The
     * service list must be an ArrayList, and both lists are stored by reference.
     */
    public DjFeed(int page, int total, String tab, ArrayList srvs, List items, boolean hasMore) {
        this.tab = tab;
        this.items = items;
        this.srvs = srvs;
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
    }

    @Override
    public final int hashCode() {
        // tab.hashCode() is called directly, so a null tab makes hashCode throw
        // NullPointerException, while equals still handles a null tab through Intrinsics.areEqual.
        int result = tab.hashCode() * 31;
        result = androidx.emoji2.text.w_2.f(items, result, 31);
        result = androidx.emoji2.text.w_2.f(srvs, result, 31);
        result = androidx.emoji2.text.w_2.b(page, result, 31);
        result = androidx.emoji2.text.w_2.b(total, result, 31);
        // Boolean.hashCode adds 1231 when hasMore is true and 1237 when it is false. Two feeds
        // that differ only in this flag therefore always end with hashes four apart.
        result = result + Boolean.hashCode(hasMore);
        return result;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof DjFeed)) return false;
        DjFeed that = (DjFeed) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tab, that.tab)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, that.items)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.srvs, that.srvs)) return false;
        if (this.page != that.page) return false;
        if (this.total != that.total) return false;
        if (this.hasMore != that.hasMore) return false;
        return true;
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("DjFeed(tab=");
        sb.append(tab);
        sb.append(", items=");
        sb.append(items);
        sb.append(", srvs=");
        sb.append(srvs);
        sb.append(", page=");
        sb.append(page);
        sb.append(", total=");
        sb.append(total);
        sb.append(", hasMore=");
        sb.append(hasMore);
        sb.append(")");
        return sb.toString();
    }
}
