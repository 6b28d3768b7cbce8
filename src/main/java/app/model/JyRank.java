/*
 * Holds fifteen final public values: ints, a double price, a boolean flag and label strings. The
 * constructor rejects null for all five String parameters, so those fields are never null once an
 * instance exists, and equals, hashCode and toString each cover all fifteen fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class JyRank {
    public final int id;
    public final String title;
    public final int day;
    public final String dayLabel;
    public final double price;
    public final String priceLabel;
    public final String logo;
    public final int tel;
    public final int refresh;
    public final int top;
    public final int gift;
    public final int topDiscount;
    public final int giftDiscount;
    public final String discountLabel;
    public final boolean mine;

    /**
     * Each checkNotNullParameter call throws before any field is assigned, so a null title,
     * dayLabel, priceLabel, logo or discountLabel means no instance is created at all; the int,
     * double and boolean parameters need no check.
     */
    public JyRank(int id, String title, int day, String dayLabel, double price, String priceLabel, String logo, int tel, int refresh, int top, int gift, int topDiscount, int giftDiscount, String discountLabel, boolean mine) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(dayLabel, "dayLabel");
        Intrinsics.checkNotNullParameter(priceLabel, "priceLabel");
        Intrinsics.checkNotNullParameter(logo, "logo");
        Intrinsics.checkNotNullParameter(discountLabel, "discountLabel");
        this.id = id;
        this.title = title;
        this.day = day;
        this.dayLabel = dayLabel;
        this.price = price;
        this.priceLabel = priceLabel;
        this.logo = logo;
        this.tel = tel;
        this.refresh = refresh;
        this.top = top;
        this.gift = gift;
        this.topDiscount = topDiscount;
        this.giftDiscount = giftDiscount;
        this.discountLabel = discountLabel;
        this.mine = mine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JyRank)) {
            return false;
        }
        JyRank jyRank = (JyRank) other;
        if (this.id != jyRank.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, jyRank.title)) {
            return false;
        }
        if (this.day != jyRank.day) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dayLabel, jyRank.dayLabel)) {
            return false;
        }
        // price uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which plain ==
        // would treat the other way round in both cases.
        if (Double.compare(this.price, jyRank.price) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priceLabel, jyRank.priceLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, jyRank.logo)) {
            return false;
        }
        if (this.tel != jyRank.tel) {
            return false;
        }
        if (this.refresh != jyRank.refresh) {
            return false;
        }
        if (this.top != jyRank.top) {
            return false;
        }
        if (this.gift != jyRank.gift) {
            return false;
        }
        if (this.topDiscount != jyRank.topDiscount) {
            return false;
        }
        if (this.giftDiscount != jyRank.giftDiscount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discountLabel, jyRank.discountLabel)) {
            return false;
        }
        if (this.mine != jyRank.mine) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id times 31, since Integer.hashCode(id) is id itself, so id 5 seeds 155,
        // then passes the running value through each field in declaration order with 31, and
        // finally adds Boolean.hashCode(mine), which is 1231 for true and 1237 for false. Two
        // instances that differ only in mine therefore get hashes 6 apart in int arithmetic.
        return Boolean.hashCode(this.mine) + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.giftDiscount, androidx.emoji2.text.w_2.b(this.topDiscount, androidx.emoji2.text.w_2.b(this.gift, androidx.emoji2.text.w_2.b(this.top, androidx.emoji2.text.w_2.b(this.refresh, androidx.emoji2.text.w_2.b(this.tel, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(UiHelper.hashDouble(this.price, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.day, androidx.emoji2.text.w_2.c(Integer.hashCode(this.id) * 31, 31, this.title), 31), 31, this.dayLabel), 31), 31, this.priceLabel), 31, this.logo), 31), 31), 31), 31), 31), 31), 31, this.discountLabel);
    }

    @Override
    public final String toString() {
        // Prints all fields as name=value in declaration order inside JyRank(...), ending with
        // mine.
        StringBuilder sb = new StringBuilder("JyRank(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", day=");
        sb.append(this.day);
        sb.append(", dayLabel=");
        sb.append(this.dayLabel);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", priceLabel=");
        sb.append(this.priceLabel);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", tel=");
        sb.append(this.tel);
        sb.append(", refresh=");
        sb.append(this.refresh);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", gift=");
        sb.append(this.gift);
        sb.append(", topDiscount=");
        sb.append(this.topDiscount);
        sb.append(", giftDiscount=");
        sb.append(this.giftDiscount);
        sb.append(", discountLabel=");
        sb.append(this.discountLabel);
        sb.append(", mine=");
        return androidx.emoji2.text.w_2.n(sb, this.mine, ")");
    }
}
