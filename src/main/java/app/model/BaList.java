/*
 * Holds one page of a listed view: its heading, kind and kind label, tabs, filters, action
 * buttons, rows, summaries, a notice, a link, a parent id and paging state (page, total, hasMore).
 * All fourteen fields are final and set once by the constructor. equals compares every field,
 * hashCode threads a running value through the w_2 helpers with 31 passed at each step, and
 * toString prints the fields in declaration order. getView exposes kind under the name a screen
 * reads.
 */
package app.model;

import app.config.ConfigParser;
import java.util.ArrayList;

public final class BaList {
    public final String title;
    public final String kind;
    public final String kindLabel;
    public final BaTabs tabs;
    /**
     * The list fields are typed, but the constructor takes raw ArrayList, so nothing checks
     * element types when they are stored.
     */
    public final java.util.List<BaFilter> filters;
    public final java.util.List<BaFab> fabs;
    public final java.util.List<BaItem> items;
    public final java.util.List<BaSummary> summaries;

    /** The list's view key (its kind), as BrandAdminListActivity reads it. */
    public final String getView() { return kind; }
    public final String notice;
    public final String webUrl;
    public final int parentId;
    public final int page;
    public final int total;
    public final boolean hasMore;

    /**
     * Stores each argument as given, with no null checks or copies: the lists remain the caller's
     * own, so later changes to them show in this object and in its equals and hashCode.
     */
    public BaList(String title, String kind, String kindLabel, BaTabs tabs, ArrayList filters, ArrayList fabs, ArrayList items, ArrayList summaries, String notice, String webUrl, int parentId, int page, int total, boolean hasMore) {
        this.title = title; this.kind = kind; this.kindLabel = kindLabel; this.tabs = tabs; this.filters = filters; this.fabs = fabs; this.items = items; this.summaries = summaries; this.notice = notice; this.webUrl = webUrl; this.parentId = parentId; this.page = page; this.total = total; this.hasMore = hasMore;
    }

    /**
     * A single static ConfigParser, created when the class loads.
     */
    public static final ConfigParser Companion = new ConfigParser(28);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.model.BaList)) {
            return false;
        }
        app.model.BaList baList = (app.model.BaList) other;
        // Intrinsics.areEqual treats two nulls as equal, so null reference fields compare without
        // throwing; the three ints and the boolean are compared with == at the end.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, baList.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.kind, baList.kind)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.kindLabel, baList.kindLabel)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tabs, baList.tabs)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.filters, baList.filters)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fabs, baList.fabs)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, baList.items)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.summaries, baList.summaries)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.notice, baList.notice)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.webUrl, baList.webUrl)) {
            return false;
        }
        if (this.parentId != baList.parentId) {
            return false;
        }
        if (this.page != baList.page) {
            return false;
        }
        if (this.total != baList.total) {
            return false;
        }
        return this.hasMore == baList.hasMore;
    }

    @Override
    public final int hashCode() {
        // title and tabs are dereferenced directly, so hashCode throws NullPointerException if
        // either is null, even though equals accepts null there; hasMore's Boolean hash is added
        // last, outside the chain.
        return Boolean.hashCode(this.hasMore) + androidx.emoji2.text.w_2.b(this.total, androidx.emoji2.text.w_2.b(this.page, androidx.emoji2.text.w_2.b(this.parentId, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.summaries, androidx.emoji2.text.w_2.f(this.items, androidx.emoji2.text.w_2.f(this.fabs, androidx.emoji2.text.w_2.f(this.filters, (this.tabs.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(this.title.hashCode() * 31, 31, this.kind), 31, this.kindLabel)) * 31, 31), 31), 31), 31), 31, this.notice), 31, this.webUrl), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The builder, hasMore and the closing ")" are handed to w_2.n to finish the text, e.g.
        // BaList(title=..., kind=..., ..., hasMore=true).
        return androidx.emoji2.text.w_2.n(new StringBuilder("BaList(title=").append(this.title).append(", kind=").append(this.kind)
                .append(", kindLabel=").append(this.kindLabel).append(", tabs=").append(this.tabs).append(", filters=").append(this.filters)
                .append(", fabs=").append(this.fabs).append(", items=").append(this.items).append(", summaries=").append(this.summaries)
                .append(", notice=").append(this.notice).append(", webUrl=").append(this.webUrl).append(", parentId=").append(this.parentId)
                .append(", page=").append(this.page).append(", total=").append(this.total).append(", hasMore="), this.hasMore, ")");
    }
}
