/*
 * Holds an immutable card of an id, a title, price text, a showPrice flag, day and paymentDays
 * values, a third flag, reward text and a list of scales. Equality and hashing cover every field
 * in declaration order, and toString prints them in the same order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GdRankCard {
    public final int id;
    public final String title;
    public final String price;
    public final boolean showPrice;
    public final int day;
    public final int paymentDays;
    public final boolean third;
    public final String reward;
    public final List scales;

    /**
     * The constructor takes an ArrayList but stores it in a plain List field as the same
     * reference, with no copy, so later changes to that list show through this card and change its
     * hash.
     */
    public GdRankCard(int id, String title, String price, boolean showPrice, int day, int paymentDays, boolean third, String reward, ArrayList scales) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.showPrice = showPrice;
        this.day = day;
        this.paymentDays = paymentDays;
        this.third = third;
        this.reward = reward;
        this.scales = scales;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GdRankCard)) {
            return false;
        }
        GdRankCard that = (GdRankCard) other;
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, that.price)) {
            return false;
        }
        if (this.showPrice != that.showPrice) {
            return false;
        }
        if (this.day != that.day) {
            return false;
        }
        if (this.paymentDays != that.paymentDays) {
            return false;
        }
        if (this.third != that.third) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reward, that.reward)) {
            return false;
        }
        // Lists are compared with their own equals, so two cards match only when their scales hold
        // equal elements in the same order.
        if (!Intrinsics.areEqual(this.scales, that.scales)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The id seeds the chain as id times 31 (id 4 gives 124); title, price and showPrice
        // follow, each passed with 31.
        int hashShowPrice = w_2.d(w_2.c(w_2.c(Integer.hashCode(this.id) * 31, 31, this.title), 31, this.price), 31, this.showPrice);
        int hashDay = w_2.b(this.day, hashShowPrice, 31);
        // paymentDays, third and reward continue the chain after day, in field order.
        int hashReward = w_2.c(w_2.d(w_2.b(this.paymentDays, hashDay, 31), 31, this.third), 31, this.reward);
        // scales.hashCode() is called directly, so scales must be non-null for hashing; its hash
        // is added last, unscaled.
        return this.scales.hashCode() + hashReward;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GdRankCard(");
        builder.append("id=");
        builder.append(this.id);
        builder.append(", ");
        builder.append("title=");
        builder.append(this.title);
        builder.append(", ");
        builder.append("price=");
        builder.append(this.price);
        builder.append(", ");
        builder.append("showPrice=");
        builder.append(this.showPrice);
        builder.append(", ");
        builder.append("day=");
        builder.append(this.day);
        builder.append(", ");
        builder.append("paymentDays=");
        builder.append(this.paymentDays);
        builder.append(", ");
        builder.append("third=");
        builder.append(this.third);
        builder.append(", ");
        builder.append("reward=");
        builder.append(this.reward);
        builder.append(", ");
        builder.append("scales=");
        builder.append(this.scales);
        builder.append(")");
        return builder.toString();
    }
}
