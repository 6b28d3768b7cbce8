/*
 * Holds one result page as final fields: items, the paging numbers page, size, total and hasMore,
 * lists of tabs and orders, a kw string and a tid. Every field takes part in equals, hashCode and
 * toString, in declaration order.
 */
package app.model;

import androidx.emoji2.text.DataClassHelper;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ScFeed {
    public static final ModelCompanion INSTANCE = new ModelCompanion();
    /**
     * items, tabs and orders are raw collections; nothing here restricts their element types.
     */
    public final ArrayList items;
    public final int page;
    public final int size;
    public final int total;
    public final boolean hasMore;
    public final List tabs;
    public final List orders;
    public final String kw;
    public final int tid;

    /**
     * tabs and orders must be passed as ArrayList but are stored as List, so code reading these
     * fields sees only the List interface.
     */
    public ScFeed(ArrayList items, int page, int size, int total, boolean hasMore, ArrayList tabs, ArrayList orders, String kw, int tid) {
        this.items = items;
        this.page = page;
        this.size = size;
        this.total = total;
        this.hasMore = hasMore;
        this.tabs = tabs;
        this.orders = orders;
        this.kw = kw;
        this.tid = tid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScFeed)) {
            return false;
        }
        ScFeed scFeed = (ScFeed) obj;
        // Collections are compared by content through their equals, so two feeds holding equal
        // items in the same order are equal even when they hold different list objects.
        if (!Intrinsics.areEqual(this.items, scFeed.items)) {
            return false;
        }
        if (this.page != scFeed.page) {
            return false;
        }
        if (this.size != scFeed.size) {
            return false;
        }
        if (this.total != scFeed.total) {
            return false;
        }
        if (this.hasMore != scFeed.hasMore) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabs, scFeed.tabs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orders, scFeed.orders)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kw, scFeed.kw)) {
            return false;
        }
        if (this.tid != scFeed.tid) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // items.hashCode() is called directly, so items must be non-null; tid enters last through
        // Integer.hashCode, which returns tid itself, so tid 5 adds exactly 5 to the folded value.
        return Integer.hashCode(this.tid) + DataClassHelper.hashString(DataClassHelper.hashList(this.orders, DataClassHelper.hashList(this.tabs, DataClassHelper.hashBoolean(DataClassHelper.hashInt(this.total, DataClassHelper.hashInt(this.size, DataClassHelper.hashInt(this.page, this.items.hashCode() * 31, 31), 31), 31), 31, this.hasMore), 31), 31), 31, this.kw);
    }

    /**
     * A null kw is appended as the text null, because StringBuilder.append writes that for a null
     * String.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScFeed(items=");
        sb.append(this.items);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(", tabs=");
        sb.append(this.tabs);
        sb.append(", orders=");
        sb.append(this.orders);
        sb.append(", kw=");
        sb.append(this.kw);
        sb.append(", tid=");
        return DataClassHelper.finishInt(sb, this.tid, ")");
    }
}
