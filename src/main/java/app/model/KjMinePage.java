/*
 * Holds one page of MineItem rows together with QgCategory tabs, a page index, a hasMore flag, a
 * total count and a QgTip kept in the field empty. equals compares all six fields, hashCode
 * combines them, and toString prints them in declaration order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class KjMinePage {
    /**
     * Shared static MenuParser, created when the class loads; no method in this class uses it.
     */
    public static final MenuParser PARSER = new MenuParser();
    public final List<MineItem> items;
    public final List<QgCategory> tabs;
    public final int page;
    public final boolean hasMore;
    public final int total;
    public final QgTip empty;

    /**
     * No argument is null-checked, and the two ArrayLists are stored by reference. hashCode calls
     * items.hashCode and empty.hashCode directly, so both must be non-null before the page is
     * hashed.
     */
    public KjMinePage(ArrayList items, ArrayList tabs, int page, boolean hasMore, int total, QgTip empty) {
        this.items = items;
        this.tabs = tabs;
        this.page = page;
        this.hasMore = hasMore;
        this.total = total;
        this.empty = empty;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KjMinePage)) {
            return false;
        }
        KjMinePage kjMinePage = (KjMinePage) other;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.items, kjMinePage.items) && kotlin.jvm.internal.Intrinsics.areEqual(this.tabs, kjMinePage.tabs) && this.page == kjMinePage.page && this.hasMore == kjMinePage.hasMore && this.total == kjMinePage.total && kotlin.jvm.internal.Intrinsics.areEqual(this.empty, kjMinePage.empty)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Seeds with items' hash times 31, then folds in tabs, page, hasMore and total in that
        // order; empty's hash is added last.
        return this.empty.hashCode() + androidx.emoji2.text.w_2.b(this.total, androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(this.page, androidx.emoji2.text.w_2.f(this.tabs, this.items.hashCode() * 31, 31), 31), 31, this.hasMore), 31);
    }

    /**
     * Plain StringBuilder appends in field order, with the closing parenthesis added before
     * toString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("KjMinePage(items=");
        sb.append(this.items);
        sb.append(", tabs=");
        sb.append(this.tabs);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", empty=");
        sb.append(this.empty);
        sb.append(")");
        return sb.toString();
    }
}
