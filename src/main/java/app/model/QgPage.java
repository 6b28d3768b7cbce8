/*
 * Immutable snapshot of one page: its name and colour settings, banner and navigation lists,
 * category tabs and sub-tabs, and a raw items list. It also carries paging state (page, total,
 * hasMore), a long now value, a web address and an empty-state tip. Values enter only through the
 * constructor. getOpenUrl exposes webUrl, while equals, hashCode and toString each cover all
 * twenty fields.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class QgPage {
    public final String name;
    public final String color;
    public final List<BannerLink> banners;
    public final List<String> bannerAd;
    public final List<QgNav> navs;
    public final String topimg;
    public final List<QgCategory> tabs;
    public final List<QgCategory> subs;
    public final String typeBg;
    public final String bannerBg;
    public final String tabColor;
    public final String tabActive;
    public final boolean imgSquare;
    /**
     * Raw List with no element type, so equality and hashing depend on whatever elements the
     * caller stored.
     */
    public final List items;
    public final int page;
    public final int total;
    public final boolean hasMore;
    /**
     * now is the only long field, and equals compares it exactly.
     */
    public final long now;
    public final String webUrl;
    public final QgTip empty;

    /**
     * Takes twenty positional parameters in declaration order, with no null checks, and keeps the
     * lists as passed. hashCode calls name.hashCode(), empty.hashCode() and the lists' hashCode()
     * directly, so these must be non-null before the object is hashed, for example when it is put
     * in a HashSet.
     */
    public QgPage(String name, String color, ArrayList banners,
                  ArrayList bannerAd, ArrayList navs, String topimg,
                  ArrayList tabs, ArrayList subs, String typeBg,
                  String bannerBg, String tabColor, String tabActive, boolean imgSquare,
                  ArrayList items, int page, int total, boolean hasMore, long now,
                  String webUrl, QgTip empty) {
        this.name = name;
        this.color = color;
        this.banners = banners;
        this.bannerAd = bannerAd;
        this.navs = navs;
        this.topimg = topimg;
        this.tabs = tabs;
        this.subs = subs;
        this.typeBg = typeBg;
        this.bannerBg = bannerBg;
        this.tabColor = tabColor;
        this.tabActive = tabActive;
        this.imgSquare = imgSquare;
        this.items = items;
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
        this.now = now;
        this.webUrl = webUrl;
        this.empty = empty;
    }

    /** The page's web address under the name ActListLoadJob opens. */
    public final String getOpenUrl() {
        return this.webUrl;
    }

    /**
     * Fields are compared in declaration order, and the method returns at the first mismatch.
     * areEqual treats two null strings as equal, so a null color on both sides does not break
     * equality.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QgPage)) return false;
        QgPage that = (QgPage) other;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.color, that.color)) return false;
        if (!Intrinsics.areEqual(this.banners, that.banners)) return false;
        if (!Intrinsics.areEqual(this.bannerAd, that.bannerAd)) return false;
        if (!Intrinsics.areEqual(this.navs, that.navs)) return false;
        if (!Intrinsics.areEqual(this.topimg, that.topimg)) return false;
        if (!Intrinsics.areEqual(this.tabs, that.tabs)) return false;
        if (!Intrinsics.areEqual(this.subs, that.subs)) return false;
        if (!Intrinsics.areEqual(this.typeBg, that.typeBg)) return false;
        if (!Intrinsics.areEqual(this.bannerBg, that.bannerBg)) return false;
        if (!Intrinsics.areEqual(this.tabColor, that.tabColor)) return false;
        if (!Intrinsics.areEqual(this.tabActive, that.tabActive)) return false;
        if (this.imgSquare != that.imgSquare) return false;
        if (!Intrinsics.areEqual(this.items, that.items)) return false;
        if (this.page != that.page) return false;
        if (this.total != that.total) return false;
        if (this.hasMore != that.hasMore) return false;
        if (this.now != that.now) return false;
        if (!Intrinsics.areEqual(this.webUrl, that.webUrl)) return false;
        if (!Intrinsics.areEqual(this.empty, that.empty)) return false;
        return true;
    }

    /**
     * The fold starts from name and nests each field in declaration order up to webUrl, with
     * empty's hash added outside. Keep it covering only fields that equals compares, since hashing
     * a field that equals ignores would let equal pages hash differently.
     */
    public final int hashCode() {
        return this.empty.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.e(this.now, androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(this.total, androidx.emoji2.text.w_2.b(this.page, androidx.emoji2.text.w_2.f(this.items, androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.subs, androidx.emoji2.text.w_2.f(this.tabs, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.navs, androidx.emoji2.text.w_2.f(this.bannerAd, androidx.emoji2.text.w_2.f(this.banners, androidx.emoji2.text.w_2.c(this.name.hashCode() * 31, 31, this.color), 31), 31), 31), 31, this.topimg), 31), 31), 31, this.typeBg), 31, this.bannerBg), 31, this.tabColor), 31, this.tabActive), 31, this.imgSquare), 31), 31), 31), 31, this.hasMore), 31), 31, this.webUrl);
    }

    /**
     * Lists are printed through their own toString, so the output grows with the banners, tabs and
     * items they hold.
     */
    public final String toString() {
        StringBuilder append = new StringBuilder("QgPage(name=").append(this.name).append(", color=").append(this.color).append(", banners=").append(this.banners).append(", bannerAd=").append(this.bannerAd).append(", navs=").append(this.navs).append(", topimg=").append(this.topimg).append(", tabs=").append(this.tabs).append(", subs=").append(this.subs).append(", typeBg=").append(this.typeBg).append(", bannerBg=").append(this.bannerBg).append(", tabColor=").append(this.tabColor).append(", tabActive=");
        append.append(this.tabActive);
        append.append(", imgSquare=");
        append.append(this.imgSquare);
        append.append(", items=");
        append.append(this.items);
        append.append(", page=");
        append.append(this.page);
        append.append(", total=");
        append.append(this.total);
        append.append(", hasMore=");
        append.append(this.hasMore);
        append.append(", now=");
        append.append(this.now);
        append.append(", webUrl=");
        append.append(this.webUrl);
        append.append(", empty=");
        append.append(this.empty);
        append.append(")");
        return append.toString();
    }

    /**
     * Shared static ModelCompanion instance, created once when the class is initialised.
     */
    public static final ModelCompanion Companion = new ModelCompanion();
}
