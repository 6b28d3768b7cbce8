/*
 * Immutable purchase result: a paid flag, a payment address, an order id, an SqVip value, a tip
 * and a needCard flag. equals, hashCode and toString cover all six fields. The class also holds a
 * static EmojiDeleter instance.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SqBuy {
    public final boolean paid;
    public final String payUrl;
    public final String orderid;
    public final SqVip vip;
    public final String tip;
    public final boolean needCard;

    /**
     * No argument is null-checked. hashCode calls vip.hashCode() directly, so vip must be non-null
     * before the object is hashed.
     */
    public SqBuy(boolean paid, String payUrl, String orderid, SqVip vip,
                 String tip, boolean needCard) {
        this.paid = paid;
        this.payUrl = payUrl;
        this.orderid = orderid;
        this.vip = vip;
        this.tip = tip;
        this.needCard = needCard;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SqBuy)) return false;
        SqBuy that = (SqBuy) other;
        if (this.paid != that.paid) return false;
        if (!Intrinsics.areEqual(this.payUrl, that.payUrl)) return false;
        if (!Intrinsics.areEqual(this.orderid, that.orderid)) return false;
        if (!Intrinsics.areEqual(this.vip, that.vip)) return false;
        if (!Intrinsics.areEqual(this.tip, that.tip)) return false;
        if (this.needCard != that.needCard) return false;
        return true;
    }

    /**
     * Starts from paid, folds in payUrl and orderid, adds vip, folds in tip and finally adds
     * needCard. These are the same six fields that equals compares.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.needCard) + androidx.emoji2.text.w_2.c((this.vip.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Boolean.hashCode(this.paid) * 31, 31, this.payUrl), 31, this.orderid)) * 31, 31, this.tip);
    }

    public final String toString() {
        StringBuilder append = new StringBuilder("SqBuy(paid=").append(this.paid).append(", payUrl=").append(this.payUrl).append(", orderid=").append(this.orderid).append(", vip=").append(this.vip).append(", tip=").append(this.tip).append(", needCard=");
        append.append(this.needCard);
        append.append(")");
        return append.toString();
    }

    public static final EmojiDeleter EMOJI_DELETER = new EmojiDeleter();
}
