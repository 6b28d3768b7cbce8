/*
 * Carries one page of display data as public final fields set once by the constructor: text
 * fields, four lists, a selected tab, the paging values total, pageNo and hasMore, an empty-state
 * text and a web address. equals compares every field in declaration order, hashCode folds the
 * same fields with multiplier 31 in that order, and toString prints them in that order. A field
 * that is added or moved must be updated in all three methods to keep them consistent.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MyPage {

    /**
     * Created once at class initialization and shared through this static field. No code in this
     * class reads it.
     */
    public static final MenuParser Companion = new MenuParser();

    public final String page;
    public final String title;
    public final String color;
    public final String note;
    public final List cells;
    public final List tabs;
    public final String tab;
    public final List rows;
    public final List actions;
    public final int total;
    public final int pageNo;
    public final boolean hasMore;
    public final String empty;
    public final String webUrl;

    /**
     * Takes ArrayList arguments for the four list fields but stores them as List. Java assignment
     * keeps the references, so later changes a caller makes to those lists show through this
     * object and change its equals and hashCode results. No argument is null-checked.
     */
    public MyPage(String page, String title, String color, String note, ArrayList cells, ArrayList tabs, String tab, ArrayList rows, ArrayList actions, int total, int pageNo, boolean hasMore, String empty, String webUrl) {
        this.page = page;
        this.title = title;
        this.color = color;
        this.note = note;
        this.cells = cells;
        this.tabs = tabs;
        this.tab = tab;
        this.rows = rows;
        this.actions = actions;
        this.total = total;
        this.pageNo = pageNo;
        this.hasMore = hasMore;
        this.empty = empty;
        this.webUrl = webUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The pattern match also rejects null, because instanceof is false for null.
        if (!(o instanceof MyPage other)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.page, other.page)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, other.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, other.note)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cells, other.cells)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabs, other.tabs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tab, other.tab)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rows, other.rows)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actions, other.actions)) {
            return false;
        }
        // The three primitive fields are compared by value with !=. Reference fields go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this.total != other.total) {
            return false;
        }
        if (this.pageNo != other.pageNo) {
            return false;
        }
        if (this.hasMore != other.hasMore) {
            return false;
        }
        if (!Intrinsics.areEqual(this.empty, other.empty)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webUrl, other.webUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // page is dereferenced directly, so hashCode throws NullPointerException when page is
        // null. The same holds for webUrl in the last step.
        int hash = this.page.hashCode() * 31;
        hash = w_2.c(hash, 31, this.title);
        hash = w_2.c(hash, 31, this.color);
        hash = w_2.c(hash, 31, this.note);
        hash = w_2.f(this.cells, hash, 31);
        hash = w_2.f(this.tabs, hash, 31);
        hash = w_2.c(hash, 31, this.tab);
        hash = w_2.f(this.rows, hash, 31);
        hash = w_2.f(this.actions, hash, 31);
        hash = w_2.b(this.total, hash, 31);
        hash = w_2.b(this.pageNo, hash, 31);
        hash = w_2.d(hash, 31, this.hasMore);
        hash = w_2.c(hash, 31, this.empty);
        return this.webUrl.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Produces MyPage(page=..., title=..., ...) with the fields in declaration order. A null
        // String or list is appended as the text null.
        StringBuilder sb = new StringBuilder("MyPage(page=");
        sb.append(this.page);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(", cells=");
        sb.append(this.cells);
        sb.append(", tabs=");
        sb.append(this.tabs);
        sb.append(", tab=");
        sb.append(this.tab);
        sb.append(", rows=");
        sb.append(this.rows);
        sb.append(", actions=");
        sb.append(this.actions);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", pageNo=");
        sb.append(this.pageNo);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(", empty=");
        sb.append(this.empty);
        sb.append(", webUrl=");
        sb.append(this.webUrl);
        sb.append(")");
        return sb.toString();
    }

}
