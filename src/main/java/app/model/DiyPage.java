/*
 * Describes one configurable page: its key, titles, group, background, colours and images for
 * normal and scrolled states, city, content blocks, tab strip settings, chrome, an optional
 * floating button and padding. All fields are final and set once by the constructor.
 * withoutPopupBlocks returns a filtered copy of blocks that leaves popup modules out. equals,
 * hashCode and toString walk the fields in declaration order.
 */
package app.model;

import java.util.ArrayList;
import java.util.Iterator;

public final class DiyPage {
    public final String pageKey;     // pkey
    public final String title;
    public final String group;       // grp
    public final String background; // bg
    public final String barTitle;
    public final long updateDate;
    /**
     * Raw List: nothing checks element types when it is stored; withoutPopupBlocks casts each
     * element to DiyBlock as it reads it.
     */
    public final java.util.List blocks; // -> List<DiyBlock>
    public final int cityId;
    public final String cityName;
    public final String bgImage;
    public final String textColor;
    public final String selTextColor;
    public final String groupBg;
    public final String scrollGroupBg;
    public final String scrollTextColor;
    public final String scrollSelTextColor;
    public final String logo;
    public final String src;
    public final java.util.List<DiyTab> tabs;
    public final String tabStyle;
    public final String tabAlign;
    public final String defaultTab;
    /**
     * Unlike fab, chrome has no null guard in hashCode, which calls chrome.hashCode() directly.
     */
    public final app.model.DiyChrome chrome;
    public final app.model.FabConfig fab; // 可为 null
    public final int pad;

    /**
     * Assigns all 25 arguments directly, with no null checks and no copies: blocks and tabs stay
     * the caller's ArrayLists and reflect any later changes.
     */
    public DiyPage(String pageKey, String title, String group, String background, String barTitle, long updateDate, ArrayList blocks, int cityId, String cityName, String bgImage, String textColor, String selTextColor, String groupBg, String scrollGroupBg, String scrollTextColor, String scrollSelTextColor, String logo, String src, ArrayList tabs, String tabStyle, String tabAlign, String defaultTab, app.model.DiyChrome chrome, app.model.FabConfig fab, int pad) {
        this.pageKey = pageKey; this.title = title; this.group = group; this.background = background; this.barTitle = barTitle; this.updateDate = updateDate; this.blocks = blocks; this.cityId = cityId; this.cityName = cityName; this.bgImage = bgImage; this.textColor = textColor; this.selTextColor = selTextColor; this.groupBg = groupBg; this.scrollGroupBg = scrollGroupBg; this.scrollTextColor = scrollTextColor; this.scrollSelTextColor = scrollSelTextColor; this.logo = logo; this.src = src; this.tabs = tabs; this.tabStyle = tabStyle; this.tabAlign = tabAlign; this.defaultTab = defaultTab; this.chrome = chrome; this.fab = fab; this.pad = pad;
    }

    /**
     * One static PageParser made when the class loads; DjRateMeta creates its own separate
     * instance.
     */
    public static final PageParser Companion = new PageParser();

    /** 去掉 module 为 "popup" 的 blocks。 */
    public final ArrayList withoutPopupBlocks() {
        // Builds a new list rather than removing in place, so blocks itself is left unchanged and
        // the result keeps the original order.
        ArrayList arrayList = new ArrayList<>();
        Iterator it = this.blocks.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Each element is cast to DiyBlock, so an element of any other type throws
            // ClassCastException. areEqual is null-safe, so a block whose module is null is kept.
            // Example: modules [banner, popup, null] give a two-element list holding the banner
            // block and the null-module block.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(((app.model.DiyBlock) next).module, "popup")) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.model.DiyPage)) {
            return false;
        }
        app.model.DiyPage diyPage = (app.model.DiyPage) other;
        // Fields are compared in declaration order, with == for updateDate, cityId and pad and the
        // null-safe areEqual for every other field, including the blocks and tabs lists and fab.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.pageKey, diyPage.pageKey)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, diyPage.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.group, diyPage.group)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.background, diyPage.background)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.barTitle, diyPage.barTitle)) {
            return false;
        }
        if (this.updateDate != diyPage.updateDate) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.blocks, diyPage.blocks)) {
            return false;
        }
        if (this.cityId != diyPage.cityId) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cityName, diyPage.cityName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bgImage, diyPage.bgImage)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.textColor, diyPage.textColor)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selTextColor, diyPage.selTextColor)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.groupBg, diyPage.groupBg)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scrollGroupBg, diyPage.scrollGroupBg)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scrollTextColor, diyPage.scrollTextColor)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scrollSelTextColor, diyPage.scrollSelTextColor)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.logo, diyPage.logo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.src, diyPage.src)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tabs, diyPage.tabs)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tabStyle, diyPage.tabStyle)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tabAlign, diyPage.tabAlign)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.defaultTab, diyPage.defaultTab)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chrome, diyPage.chrome)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fab, diyPage.fab)) {
            return false;
        }
        return this.pad == diyPage.pad;
    }

    @Override
    public final int hashCode() {
        // pageKey is dereferenced directly, so a null pageKey makes hashCode throw; title, group,
        // background and barTitle are folded in through w_2.c with 31.
        int h = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(this.pageKey.hashCode() * 31, 31, this.title), 31, this.group), 31, this.background), 31, this.barTitle);
        // updateDate, blocks and cityId go through the e, f and b helpers, each called as value,
        // running hash, 31.
        h = androidx.emoji2.text.w_2.e(this.updateDate, h, 31);
        h = androidx.emoji2.text.w_2.f(this.blocks, h, 31);
        h = androidx.emoji2.text.w_2.b(this.cityId, h, 31);
        h = androidx.emoji2.text.w_2.c(h, 31, this.cityName);
        h = androidx.emoji2.text.w_2.c(h, 31, this.bgImage);
        h = androidx.emoji2.text.w_2.c(h, 31, this.textColor);
        h = androidx.emoji2.text.w_2.c(h, 31, this.selTextColor);
        h = androidx.emoji2.text.w_2.c(h, 31, this.groupBg);
        h = androidx.emoji2.text.w_2.c(h, 31, this.scrollGroupBg);
        h = androidx.emoji2.text.w_2.c(h, 31, this.scrollTextColor);
        h = androidx.emoji2.text.w_2.c(h, 31, this.scrollSelTextColor);
        h = androidx.emoji2.text.w_2.c(h, 31, this.logo);
        h = androidx.emoji2.text.w_2.c(h, 31, this.src);
        h = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.tabs, h, 31), 31, this.tabStyle), 31, this.tabAlign), 31, this.defaultTab);
        // chrome.hashCode() is called directly, so a null chrome throws here.
        h = (this.chrome.hashCode() + h) * 31;
        app.model.FabConfig fabConfig = this.fab;
        // A null fab contributes 0, so a page without a floating button still hashes, matching the
        // null-safe compare in equals.
        h = (h + (fabConfig == null ? 0 : fabConfig.hashCode())) * 31;
        // pad's Integer hash is added last, without a further multiply.
        return Integer.hashCode(this.pad) + h;
    }

    @Override
    public final String toString() {
        // Labels use the short keys pkey, grp, bg and updatedate for pageKey, group, background
        // and updateDate; the builder, pad and ")" are passed to w_2.l to finish the text.
        return androidx.emoji2.text.w_2.l(new StringBuilder("DiyPage(pkey=").append(this.pageKey).append(", title=").append(this.title)
                .append(", grp=").append(this.group).append(", bg=").append(this.background).append(", barTitle=").append(this.barTitle)
                .append(", updatedate=").append(this.updateDate).append(", blocks=").append(this.blocks).append(", cityId=").append(this.cityId)
                .append(", cityName=").append(this.cityName).append(", bgImage=").append(this.bgImage).append(", textColor=").append(this.textColor)
                .append(", selTextColor=").append(this.selTextColor).append(", groupBg=").append(this.groupBg).append(", scrollGroupBg=").append(this.scrollGroupBg)
                .append(", scrollTextColor=").append(this.scrollTextColor).append(", scrollSelTextColor=").append(this.scrollSelTextColor).append(", logo=")
                .append(this.logo).append(", src=").append(this.src).append(", tabs=").append(this.tabs).append(", tabStyle=").append(this.tabStyle)
                .append(", tabAlign=").append(this.tabAlign).append(", defaultTab=").append(this.defaultTab).append(", chrome=").append(this.chrome)
                .append(", fab=").append(this.fab).append(", pad="), this.pad, ")");
    }
}
