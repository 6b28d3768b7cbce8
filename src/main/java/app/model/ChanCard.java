/*
 * Immutable card record holding a channel key, id, title texts, pictures, price texts, tags,
 * labelled detail lines, category, area, time text, view count, author and a phone flag. Besides
 * value equality, hashing and a debug string, it builds a one-line summary from category, area, up
 * to four detail lines, views and time text. Title, price, pictures and tags never enter that
 * summary.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class ChanCard {

    public final String               chan;

    public final int                   id;
    public final String              title;

    public final String          sub;
    public final String        pic;

    public final List            pics;

    public final String          price;
    public final String         priceLabel;
    public final String               unit;

    public final List<String> tags;
    /**
     * Each element must be a kotlin.Pair of two Strings (label, value), because buildSummary casts
     * the elements that way and fails with ClassCastException on anything else.
     */
    public final List             lines;

    public final String                cat;
    public final String               area;
    public final String           timeText;
    public final int                  views;

    public final DiyUser        author;

    public final boolean                hasTel;

    /**
     * All arguments are stored as given, with no null checks, and the three lists are kept by
     * reference.
     */
    public ChanCard(String chan, int id, String title, String sub, String pic, ArrayList pics, String price, String priceLabel, String unit, ArrayList tags, ArrayList lines, String cat, String area, String timeText, int views, DiyUser author, boolean hasTel) {
        this.chan = chan;
        this.id = id;
        this.title = title;
        this.sub = sub;
        this.pic = pic;
        this.pics = pics;
        this.price = price;
        this.priceLabel = priceLabel;
        this.unit = unit;
        this.tags = tags;
        this.lines = lines;
        this.cat = cat;
        this.area = area;
        this.timeText = timeText;
        this.views = views;
        this.author = author;
        this.hasTel = hasTel;
    }

    /**
     * 由 cat、area、前 4 条 lines、浏览数和 timeText 拼成摘要（不含 tags），以 " · " 分隔。
     */
    public final String buildSummary() {
        // Delegates to the static form, so the instance call and the static call share one
        // implementation.
        return buildSummary(this);
    }

    /**
     * Pieces are collected in a fixed order and joined with " · ". Blank pieces are dropped rather
     * than joined, so no doubled separators appear, and a card whose pieces are all dropped yields
     * an empty string.
     */
    public static String buildSummary(ChanCard card) {
        ArrayList parts = new ArrayList<>();
        String cat = card.cat;
        if (!kotlin.text.StringsKt.isBlank(cat)) {
            parts.add(cat);
        }
        String area = card.area;
        if (!kotlin.text.StringsKt.isBlank(area)) {
            parts.add(area);
        }
        // Only the first four lines are read, and a line skipped for being blank still uses one of
        // the four slots. For lines [("",""), A, B, C, D], take gives the blank pair plus A, B and
        // C, so only A, B and C appear.
        for (kotlin.Pair line : (List<kotlin.Pair>) kotlin.collections.CollectionsKt.take(card.lines, 4)) {
            String label = (String)line.getFirst();
            String value = (String)line.getSecond();
            // A non-blank label is put before its value with one space, a blank label leaves the
            // value alone, and a pair with both parts blank adds nothing. For example,
            // ("Size","80") gives "Size 80" and ("","South") gives "South".
            if (!kotlin.text.StringsKt.isBlank(label)) {
                value = label + " " + value;
            } else if (!kotlin.text.StringsKt.isBlank(value)) {
            } else {
                continue;
            }
            parts.add(value);
        }
        int views = card.views;
        // A view count of zero or less adds nothing. A positive count is handed to
        // UiHelper.addConcatItem together with the suffix text.
        if (views > 0) {
            UiHelper.addConcatItem(views, "次浏览", parts);
        }
        String timeText = card.timeText;
        if (!kotlin.text.StringsKt.isBlank(timeText)) {
            parts.add(timeText);
        }
        // A limit of -1 means no truncation, so the "..." marker never appears, and prefix and
        // postfix are empty. Example: cat "Rent", area "East", lines [("Size","80")], views 0 and
        // timeText "today" give "Rent · East · Size 80 · today".
        return kotlin.collections.CollectionsKt.joinToString(parts, " · ", "", "", -1, "...", null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChanCard)) {
            return false;
        }
        ChanCard other = (ChanCard) o;
        String otherChan = other.chan;
        // All seventeen fields are compared in declaration order, returning at the first
        // difference. References go through the null-tolerant areEqual and primitives through ==.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chan, otherChan)) {
            return false;
        }
        if (id != other.id) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(sub, other.sub)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(pic, other.pic)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(pics, other.pics)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(price, other.price)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(priceLabel, other.priceLabel)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(unit, other.unit)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(tags, other.tags)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(lines, other.lines)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(cat, other.cat)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(area, other.area)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(timeText, other.timeText)) {
            return false;
        }
        if (views != other.views) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(author, other.author)) {
            return false;
        }
        return hasTel == other.hasTel;
    }

    @Override
    public final int hashCode() {
        // The hash folds in the same seventeen fields that equals compares, in declaration order,
        // with author joining after views and hasTel added last. It must change whenever equals
        // changes.
        int h0 = chan.hashCode() * 31;
        int h2 = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.id, h0, 31), 31, title), 31, sub), 31, pic);
        int h3 = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(pics, h2, 31), 31, price), 31, priceLabel), 31, unit);
        int h4 = androidx.emoji2.text.w_2.f(lines, androidx.emoji2.text.w_2.f(tags, h3, 31), 31);
        int h5 = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(h4, 31, cat), 31, area), 31, timeText);
        int h6 = androidx.emoji2.text.w_2.b(views, h5, 31);
        return Boolean.hashCode(hasTel) + ((author.hashCode() + h6) * 31);
    }

    @Override
    public final String toString() {
        return androidx.emoji2.text.w_2.n(new StringBuilder("ChanCard(chan=").append(chan).append(", id=").append(id).append(", title=").append(title).append(", sub=").append(sub).append(", pic=").append(pic).append(", pics=").append(pics).append(", price=").append(price).append(", priceLabel=").append(priceLabel).append(", unit=").append(unit).append(", tags=").append(tags).append(", lines=").append(lines).append(", cat=").append(cat).append(", area=").append(area).append(", timeText=").append(timeText).append(", views=").append(views).append(", author=").append(author).append(", hasTel="), hasTel, ")");
    }
}
