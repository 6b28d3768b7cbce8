/*
 * Holds one immutable record: a String oid, an int status with its text, a long time with a date
 * string, a ScoShop, two raw lists, the strings total, original and fare, an own flag, payText,
 * refund and detailUrl. The constructor stores its fifteen arguments without checks. equals
 * compares them in declaration order, hashCode folds the same order, and toString prints them all.
 */
package app.model;

import androidx.emoji2.text.w_2;

import java.util.ArrayList;
import java.util.List;

public final class ScoOrder {

    public final String oid;

    public final int status;

    public final String statusText;

    public final long time;

    public final String dateText;

    public final ScoShop shop;

    /**
     * A raw List, so elements are not type-checked. Equality is order-sensitive, as with any List.
     */
    public final List items;

    /**
     * Kept as text, so equality is textual: "1.0" and "1.00" make two orders unequal.
     */
    public final String total;

    public final String original;

    public final String fare;

    public final boolean own;

    public final String payText;

    public final List actions;

    public final String refund;

    public final String detailUrl;

    /**
     * items and actions must be passed as ArrayList even though the fields are typed List, so a
     * caller holding another List type has to copy it first. The references are kept as given, so
     * later changes to those lists show in this object's equals and hashCode.
     */
    public ScoOrder(String oid, int status, String statusText, long time, String dateText, ScoShop shop, ArrayList items, String total, String original, String fare, boolean own, String payText, ArrayList actions, String refund, String detailUrl) {
        this.oid = oid;
        this.status = status;
        this.statusText = statusText;
        this.time = time;
        this.dateText = dateText;
        this.shop = shop;
        this.items = items;
        this.total = total;
        this.original = original;
        this.fare = fare;
        this.own = own;
        this.payText = payText;
        this.actions = actions;
        this.refund = refund;
        this.detailUrl = detailUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScoOrder)) {
            return false;
        }
        ScoOrder that = (ScoOrder) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.oid, that.oid)) {
            return false;
        }
        if (this.status != that.status) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.statusText, that.statusText)) {
            return false;
        }
        // time is compared as an exact long.
        if (this.time != that.time) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dateText, that.dateText)) {
            return false;
        }
        // shop is compared through ScoShop's equals. areEqual tolerates null here, but hashCode
        // does not.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.shop, that.shop)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, that.items)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.total, that.total)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.original, that.original)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fare, that.fare)) {
            return false;
        }
        if (this.own != that.own) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.payText, that.payText)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.actions, that.actions)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.refund, that.refund)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.detailUrl, that.detailUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // oid.hashCode() is called directly, as are shop.hashCode() and detailUrl.hashCode()
        // below. Those three must be non-null before an order is hashed.
        int result = this.oid.hashCode() * 31;
        result = w_2.c(w_2.b(this.status, result, 31), 31, this.statusText);
        result = w_2.c(w_2.e(this.time, result, 31), 31, this.dateText);
        result = (this.shop.hashCode() + result) * 31;
        // items, total, original, fare, own and payText are folded in equals order, so equal
        // orders keep equal hashes.
        result = w_2.c(w_2.d(w_2.c(w_2.c(w_2.c(w_2.f(this.items, result, 31), 31, this.total), 31, this.original), 31, this.fare), 31, this.own), 31, this.payText);
        result = w_2.c(w_2.f(this.actions, result, 31), 31, this.refund);
        // detailUrl, the last field, is added without a multiply.
        return this.detailUrl.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Output looks like "ScoOrder(oid=..., status=..., ...)", with the lists printed through
        // their own toString.
        StringBuilder sb = new StringBuilder("ScoOrder(oid=");
        sb.append(this.oid);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusText=");
        sb.append(this.statusText);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", dateText=");
        sb.append(this.dateText);
        sb.append(", shop=");
        sb.append(this.shop);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", original=");
        sb.append(this.original);
        sb.append(", fare=");
        sb.append(this.fare);
        sb.append(", own=");
        sb.append(this.own);
        sb.append(", payText=");
        sb.append(this.payText);
        sb.append(", actions=");
        sb.append(this.actions);
        sb.append(", refund=");
        sb.append(this.refund);
        sb.append(", detailUrl=");
        return w_2.m(sb, this.detailUrl, ")");
    }
}
