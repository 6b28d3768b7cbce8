/*
 * Holds one channel entry as 29 public final fields, all set once by the constructor: identity and
 * text, media, price, tags, author, timing, body content, contact details and coordinates. getPic
 * returns the cover. buildSummary joins the non-blank category, area and full time, plus a
 * positive view count, into one line. equals, hashCode and toString each cover every field in
 * declaration order, so two items built from equal data compare equal.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class ChanItem {
    /**
     * Shared static PageParser, created once when the class loads; no method in this class reads
     * it.
     */
    public static final PageParser EMPTY = new PageParser();
    public final String chan;
    public final int itemId;
    public final String name;
    public final String title;
    public final String sub;
    /**
     * The list fields hold whatever list object the constructor received, so their contents can
     * still change after construction.
     */
    public final List<String> pics;
    public final String cover;
    public final String price;
    public final String priceLabel;
    public final String unit;
    public final List<String> tags;
    /**
     * Raw List, so no element type is checked on the way in; equals, hashCode and toString still
     * include it.
     */
    public final List lines;
    public final String cat;
    public final String area;
    public final DiyUser author;
    public final String timeText;
    public final String timeFull;
    public final int views;
    public final String html;
    public final List<ChanCell> cells;
    public final List<ChanSub> lists;
    public final String tel;
    public final String weixin;
    public final String addr;
    /**
     * Coordinates are compared with Double.compare in equals, so two NaN values count as equal
     * here, while 0.0 and -0.0 do not.
     */
    public final double lat;
    public final double lng;
    public final int owner;
    public final boolean canEdit;
    public final String webUrl;

    /**
     * Stores every argument as given, with no null checks. The five ArrayList arguments become the
     * List fields by reference, so later changes the caller makes to those lists show through this
     * item and change its equals and hashCode results.
     */
    public ChanItem(String chan, int itemId, String name, String title, String sub, ArrayList pics, String cover, String price, String priceLabel, String unit, ArrayList tags, ArrayList lines, String cat, String area, DiyUser author, String timeText, String timeFull, int views, String html, ArrayList cells, ArrayList lists, String tel, String weixin, String addr, double lat, double lng, int owner, boolean canEdit, String webUrl) {
        this.chan = chan;
        this.itemId = itemId;
        this.name = name;
        this.title = title;
        this.sub = sub;
        this.pics = pics;
        this.cover = cover;
        this.price = price;
        this.priceLabel = priceLabel;
        this.unit = unit;
        this.tags = tags;
        this.lines = lines;
        this.cat = cat;
        this.area = area;
        this.author = author;
        this.timeText = timeText;
        this.timeFull = timeFull;
        this.views = views;
        this.html = html;
        this.cells = cells;
        this.lists = lists;
        this.tel = tel;
        this.weixin = weixin;
        this.addr = addr;
        this.lat = lat;
        this.lng = lng;
        this.owner = owner;
        this.canEdit = canEdit;
        this.webUrl = webUrl;
    }

    // 分类 · 地区 · 时间 · N次浏览（空项跳过）
    /** The cover under the name the detail screen reads. */
    public final String getPic() {
        return cover;
    }

    /**
     * Builds the summary line from only four fields, checked in a fixed order: category, area,
     * full time, then view count. Blank text fields and a view count that is not positive are left
     * out, so the line never has an empty slot between separators.
     */
    public final String buildSummary() {
        ArrayList parts = new ArrayList();
        String cat = this.cat;
        // isBlank is true for an empty or whitespace-only string, so a category of "  " is skipped
        // just like "".
        if (!kotlin.text.StringsKt.isBlank(cat)) {
            parts.add(cat);
        }
        String area = this.area;
        if (!kotlin.text.StringsKt.isBlank(area)) {
            parts.add(area);
        }
        // Uses timeFull, not timeText, even though both are stored.
        String timeFull = this.timeFull;
        if (!kotlin.text.StringsKt.isBlank(timeFull)) {
            parts.add(timeFull);
        }
        int views = this.views;
        // Zero or negative counts add nothing. A positive count goes to UiHelper.addConcatItem
        // together with the suffix and the parts list.
        if (views > 0) {
            UiHelper.addConcatItem(views, "次浏览", parts);
        }
        // Separator " · ", empty prefix and postfix, and limit -1, so the "..." truncation never
        // applies; the null transform uses each part's string form. For example, cat "A", area "
        // ", timeFull "T" and views 0 give "A · T"; all blank with views 0 gives "".
        return kotlin.collections.CollectionsKt.joinToString(parts, " · ", "", "", -1, "...", null);
    }

    /**
     * Identity short-circuits first, then any non-ChanItem gives false. After that every field is
     * compared: strings, lists and author through null-tolerant Intrinsics.areEqual, and
     * primitives directly. The first mismatch returns false.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChanItem)) {
            return false;
        }
        ChanItem chanItem = (ChanItem) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chan, chanItem.chan)) {
            return false;
        }
        if (this.itemId != chanItem.itemId || !kotlin.jvm.internal.Intrinsics.areEqual(this.name, chanItem.name) || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, chanItem.title) || !kotlin.jvm.internal.Intrinsics.areEqual(this.sub, chanItem.sub) || !kotlin.jvm.internal.Intrinsics.areEqual(this.pics, chanItem.pics) || !kotlin.jvm.internal.Intrinsics.areEqual(this.cover, chanItem.cover) || !kotlin.jvm.internal.Intrinsics.areEqual(this.price, chanItem.price) || !kotlin.jvm.internal.Intrinsics.areEqual(this.priceLabel, chanItem.priceLabel) || !kotlin.jvm.internal.Intrinsics.areEqual(this.unit, chanItem.unit) || !kotlin.jvm.internal.Intrinsics.areEqual(this.tags, chanItem.tags) || !kotlin.jvm.internal.Intrinsics.areEqual(this.lines, chanItem.lines) || !kotlin.jvm.internal.Intrinsics.areEqual(this.cat, chanItem.cat) || !kotlin.jvm.internal.Intrinsics.areEqual(this.area, chanItem.area) || !kotlin.jvm.internal.Intrinsics.areEqual(this.author, chanItem.author) || !kotlin.jvm.internal.Intrinsics.areEqual(this.timeText, chanItem.timeText)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.timeFull, chanItem.timeFull) || this.views != chanItem.views || !kotlin.jvm.internal.Intrinsics.areEqual(this.html, chanItem.html)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cells, chanItem.cells) || !kotlin.jvm.internal.Intrinsics.areEqual(this.lists, chanItem.lists)) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.tel, chanItem.tel) && kotlin.jvm.internal.Intrinsics.areEqual(this.weixin, chanItem.weixin) && kotlin.jvm.internal.Intrinsics.areEqual(this.addr, chanItem.addr)) {
            // Reached only when tel, weixin and addr all match. The remaining primitives and
            // webUrl decide the result.
            return Double.compare(this.lat, chanItem.lat) == 0 && Double.compare(this.lng, chanItem.lng) == 0 && this.owner == chanItem.owner && this.canEdit == chanItem.canEdit && kotlin.jvm.internal.Intrinsics.areEqual(this.webUrl, chanItem.webUrl);
        }
        return false;
    }

    /**
     * Covers the same 29 fields that equals compares, folded in declaration order with 31 passed
     * at each step. chan, author and webUrl have hashCode called on them directly, so those three
     * must be non-null before an item is hashed or used as a map key.
     */
    public final int hashCode() {
        int hashCode = this.chan.hashCode() * 31;
        int afterSub = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.itemId, hashCode, 31), 31, this.name), 31, this.title), 31, this.sub);
        int afterUnit = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.pics, afterSub, 31), 31, this.cover), 31, this.price), 31, this.priceLabel), 31, this.unit);
        int afterTags = androidx.emoji2.text.w_2.f(this.tags, afterUnit, 31);
        int afterArea = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.lines, afterTags, 31), 31, this.cat), 31, this.area);
        int afterTimeFull = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c((this.author.hashCode() + afterArea) * 31, 31, this.timeText), 31, this.timeFull);
        int afterHtml = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.views, afterTimeFull, 31), 31, this.html);
        int afterCells = androidx.emoji2.text.w_2.f(this.cells, afterHtml, 31);
        int afterAddr = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.lists, afterCells, 31), 31, this.tel), 31, this.weixin), 31, this.addr);
        // lat and lng go through UiHelper.hashDouble rather than being compared as raw bits;
        // webUrl's hash is added last, after canEdit.
        return this.webUrl.hashCode() + androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(this.owner, UiHelper.hashDouble(this.lng, UiHelper.hashDouble(this.lat, afterAddr, 31), 31), 31), 31, this.canEdit);
    }

    /**
     * Prints every field in declaration order, but labels itemId as "id=".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChanItem(chan=");
        sb.append(this.chan);
        sb.append(", id=");
        sb.append(this.itemId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", sub=");
        sb.append(this.sub);
        sb.append(", pics=");
        sb.append(this.pics);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", priceLabel=");
        sb.append(this.priceLabel);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", lines=");
        sb.append(this.lines);
        sb.append(", cat=");
        sb.append(this.cat);
        sb.append(", area=");
        sb.append(this.area);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", timeText=");
        sb.append(this.timeText);
        sb.append(", timeFull=");
        sb.append(this.timeFull);
        sb.append(", views=");
        sb.append(this.views);
        sb.append(", html=");
        sb.append(this.html);
        sb.append(", cells=");
        sb.append(this.cells);
        sb.append(", lists=");
        sb.append(this.lists);
        sb.append(", tel=");
        sb.append(this.tel);
        sb.append(", weixin=");
        sb.append(this.weixin);
        sb.append(", addr=");
        sb.append(this.addr);
        sb.append(", lat=");
        sb.append(this.lat);
        sb.append(", lng=");
        sb.append(this.lng);
        sb.append(", owner=");
        sb.append(this.owner);
        sb.append(", canEdit=");
        sb.append(this.canEdit);
        sb.append(", webUrl=");
        return androidx.emoji2.text.w_2.m(sb, this.webUrl, ")");
    }
}
