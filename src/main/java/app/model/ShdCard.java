/*
 * Immutable content card made of ids, text fields, a picture string and a picture list, view
 * counts, a long time, a date string and a DiyLink. hasImage tests layout and pic. buildMeta calls
 * hasImage to decide whether dateText joins the space-separated meta line. equals, hashCode and
 * toString cover all fifteen fields in declaration order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShdCard {
    public final int nodeId;
    public final String title;
    public final String layout;
    public final String pic;
    public final List pics;
    public final String name;
    public final String shop;
    public final String author;
    public final int bid;
    public final int userId;
    public final int views;
    public final String viewsText;
    public final long time;
    public final String dateText;
    public final DiyLink link;

    /**
     * Only diyLink goes through Intrinsics.checkNotNullParameter. All other references, including the pics list, are stored
     * as given.
     */
    public ShdCard(int nodeId, String title, String layout, String pic, List pics, String name, String shop, String author, int bid, int userId, int views, String viewsText, long time, String dateText, DiyLink diyLink) {
        Intrinsics.checkNotNullParameter(diyLink, "link");
        this.nodeId = nodeId;
        this.title = title;
        this.layout = layout;
        this.pic = pic;
        this.pics = pics;
        this.name = name;
        this.shop = shop;
        this.author = author;
        this.bid = bid;
        this.userId = userId;
        this.views = views;
        this.viewsText = viewsText;
        this.time = time;
        this.dateText = dateText;
        this.link = diyLink;
    }

    /** layout 为 "img" 且 pic 非空白时为真。 */
    public final boolean hasImage() {
        // Intrinsics.areEqual accepts a null layout, which gives false; isBlank is only reached
        // when layout is exactly "img", and the match is case-sensitive.
        if (Intrinsics.areEqual(this.layout, "img")) {
            if (!kotlin.text.StringsKt.isBlank(this.pic)) {
                return true;
            }
        }
        return false;
    }

    /** 用空格拼接 name、viewsText 与日期文字（有图时不带日期），跳过空白项。 */
    public final String buildMeta() {
        String date;
        // Example: layout "text" with name "N", viewsText "12" and dateText "D" gives "N 12 D".
        // With layout "img" and a non-blank pic, the date is replaced by "", so the same card
        // gives "N 12".
        if (hasImage()) {
            date = "";
        } else {
            date = this.dateText;
        }
        // The list order fixes the output order: name, then the views text, then the date.
        Iterable candidates = kotlin.collections.CollectionsKt.listOf(new String[]{this.name, this.viewsText, date});
        ArrayList parts = new ArrayList();
        for (Object obj : candidates) {
            // A candidate for which StringsKt.isBlank returns true is dropped, so it adds no separator.
            if (!kotlin.text.StringsKt.isBlank((String) obj)) {
                parts.add(obj);
            }
        }
        // The limit of -1 means no truncation, so the "..." argument is never appended, and the
        // empty prefix and suffix add nothing around the joined parts.
        return kotlin.collections.CollectionsKt.joinToString(parts, " ", "", "", -1, "...", null);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShdCard)) {
            return false;
        }
        ShdCard shdCard = (ShdCard) obj;
        // Fields are compared in declaration order: the ints and the long by value, and the
        // references through Intrinsics.areEqual, which accepts nulls on both sides.
        if (this.nodeId != shdCard.nodeId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, shdCard.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.layout, shdCard.layout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pic, shdCard.pic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pics, shdCard.pics)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, shdCard.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shop, shdCard.shop)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, shdCard.author)) {
            return false;
        }
        if (this.bid != shdCard.bid) {
            return false;
        }
        if (this.userId != shdCard.userId) {
            return false;
        }
        if (this.views != shdCard.views) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewsText, shdCard.viewsText)) {
            return false;
        }
        if (this.time != shdCard.time) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateText, shdCard.dateText)) {
            return false;
        }
        return Intrinsics.areEqual(this.link, shdCard.link);
    }

    public final int hashCode() {
        // c folds nodeId, title, layout, pic, pics, name, shop and author in that order through
        // the w_2 helpers, passing 31 each time.
        int c = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.pics, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.nodeId) * 31, 31, this.title), 31, this.layout), 31, this.pic), 31), 31, this.name), 31, this.shop), 31, this.author);
        int b = androidx.emoji2.text.w_2.b(this.bid, c, 31);
        int b2 = androidx.emoji2.text.w_2.b(this.userId, b, 31);
        // bid, userId, views, viewsText, time (through w_2.e for the long) and dateText follow in
        // that order, and link.hashCode() is added last without a multiply.
        return this.link.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.e(this.time, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.views, b2, 31), 31, this.viewsText), 31), 31, this.dateText);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ShdCard(nid=");
        sb.append(this.nodeId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", layout=");
        sb.append(this.layout);
        sb.append(", pic=");
        sb.append(this.pic);
        sb.append(", pics=");
        sb.append(this.pics);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", shop=");
        sb.append(this.shop);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", bid=");
        sb.append(this.bid);
        // userId prints under "uid" and nodeId under "nid"; the link and the closing ")" are
        // passed to UiHelper.appendLinkAndString.
        sb.append(", uid=");
        sb.append(this.userId);
        sb.append(", views=");
        sb.append(this.views);
        sb.append(", viewsText=");
        sb.append(this.viewsText);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", dateText=");
        sb.append(this.dateText);
        sb.append(", link=");
        return UiHelper.appendLinkAndString(sb, this.link, ")");
    }
}
