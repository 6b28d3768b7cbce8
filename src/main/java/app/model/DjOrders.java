/*
 * Holds one page of orders with its page number, total count, a has-more flag and the tab list,
 * compared and hashed over all five fields. PARSER is a static PageParser instance shared by every
 * DjOrders.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DjOrders {
    public static final PageParser PARSER = new PageParser();
    public final boolean hasMore;
    public final List orders;
    public final int page;
    public final List tabs;
    public final int total;

    public final String toString() {
        StringBuilder sb = new StringBuilder("DjOrders(page=");
        sb.append(this.page);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(", orders=");
        sb.append(this.orders);
        sb.append(", tabs=");
        // UiHelper.appendListAndString receives the builder, the tabs list and the closing
        // parenthesis, and its result is the returned string.
        return UiHelper.appendListAndString(sb, this.tabs, ")");
    }

    /**
     * tabs is dereferenced directly, so it must be non-null before hashing. equals uses
     * Intrinsics.areEqual and accepts null lists.
     */
    public final int hashCode() {
        return this.tabs.hashCode() + w_2.f(this.orders, w_2.d(w_2.b(this.total, Integer.hashCode(this.page) * 31, 31), 31, this.hasMore), 31);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DjOrders)) {
            return false;
        }
        DjOrders other2 = (DjOrders) other;
        if (this.page != other2.page || this.total != other2.total || this.hasMore != other2.hasMore || !Intrinsics.areEqual(this.orders, other2.orders) || !Intrinsics.areEqual(this.tabs, other2.tabs)) {
            return false;
        }
        return true;
    }

    /**
     * The lists are stored as passed, with no null checks and no copying.
     */
    public DjOrders(int page, int total, boolean hasMore, ArrayList orders, ArrayList tabs) {
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
        this.orders = orders;
        this.tabs = tabs;
    }
}
