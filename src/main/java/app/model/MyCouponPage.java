/*
 * Bundles one page of a coupon listing: the header name and colors, tab and item lists, status,
 * paging position, total, whether more pages follow, a timestamp, a web link and an empty-state
 * tip. Value equality, hashing and text output cover all twelve instance fields.
 */
package app.model;

import androidx.emoji2.text.HashUtils;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MyCouponPage {
    /**
     * A single MenuParser is created when the class initialises and is shared by every caller of
     * MyCouponPage.source. As a static field it is ignored by equals, hashCode and toString.
     */
    public static final MenuParser source = new MenuParser();
    public final String name;
    public final String color;
    public final String typeColor;
    /**
     * tabs and items are raw Lists, so their element types go unchecked here. equals compares them
     * element by element through List.equals. The constructor stores the ArrayLists it receives
     * without copying them, so later changes by the caller show through.
     */
    public final List tabs;
    public final List items;
    public final int status;
    public final int page;
    public final int total;
    public final boolean hasMore;
    public final long now;
    public final String webUrl;
    public final CouponTip empty;

    public MyCouponPage(String name, String color, String typeColor, ArrayList tabs, ArrayList items, int status, int page, int total, boolean hasMore, long now, String webUrl, CouponTip empty) {
        this.name = name;
        this.color = color;
        this.typeColor = typeColor;
        this.tabs = tabs;
        this.items = items;
        this.status = status;
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
        this.now = now;
        this.webUrl = webUrl;
        this.empty = empty;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MyCouponPage(name=").append(name).append(", color=").append(color).append(", typeColor=").append(typeColor).append(", tabs=").append(tabs).append(", items=").append(items).append(", status=").append(status);
        builder.append(", page=").append(page).append(", total=").append(total).append(", hasMore=").append(hasMore).append(", now=").append(now).append(", webUrl=").append(webUrl).append(", empty=").append(empty).append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on name and empty, so both must be non-null for hashing,
        // even though equals handles nulls.
        int acc = HashUtils.hashWithString(HashUtils.hashWithString(name.hashCode() * 31, 31, color), 31, typeColor);
        acc = HashUtils.hashWithList(tabs, acc, 31);
        acc = HashUtils.hashWithList(items, acc, 31);
        acc = HashUtils.hashWithInt(status, acc, 31);
        acc = HashUtils.hashWithInt(page, acc, 31);
        acc = HashUtils.hashWithBoolean(HashUtils.hashWithInt(total, acc, 31), 31, hasMore);
        acc = HashUtils.hashWithString(HashUtils.hashWithLong(now, acc, 31), 31, webUrl);
        return empty.hashCode() + acc;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MyCouponPage)) return false;
        MyCouponPage that = (MyCouponPage) other;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(color, that.color)) return false;
        if (!Intrinsics.areEqual(typeColor, that.typeColor)) return false;
        if (!Intrinsics.areEqual(tabs, that.tabs)) return false;
        if (!Intrinsics.areEqual(items, that.items)) return false;
        if (status != that.status) return false;
        if (page != that.page) return false;
        if (total != that.total) return false;
        if (hasMore != that.hasMore) return false;
        // now is compared as a long, so two pages taken at different moments are unequal even when
        // their contents are identical.
        if (now != that.now) return false;
        if (!Intrinsics.areEqual(webUrl, that.webUrl)) return false;
        if (!Intrinsics.areEqual(empty, that.empty)) return false;
        return true;
    }
}
