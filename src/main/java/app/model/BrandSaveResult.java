/*
 * Carries the result of a save: an integer bid and status, a status label, a payment URL, an order
 * id and a message, with value equality, hashing and text over all six.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class BrandSaveResult {
    /**
     * Shared static PageParser instance, created when the class loads.
     */
    public static final PageParser Companion = new PageParser();
    public final int bid;
    public final int status;
    public final String statusText;
    public final String payUrl;
    public final String orderId;
    public final String msg;

    public BrandSaveResult(int bid, int status, String statusText, String payUrl, String orderId, String msg) {
        this.bid = bid;
        this.status = status;
        this.statusText = statusText;
        this.payUrl = payUrl;
        this.orderId = orderId;
        this.msg = msg;
    }

    /**
     * Fields are compared in declaration order, the two ints first; the four strings go through
     * Intrinsics.areEqual, so matching nulls count as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrandSaveResult)) {
            return false;
        }
        BrandSaveResult other = (BrandSaveResult) obj;
        if (this.bid != other.bid) {
            return false;
        }
        if (this.status != other.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusText, other.statusText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payUrl, other.payUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderId, other.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msg, other.msg)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls msg.hashCode() directly, so msg must be non-null; the other fields are passed with
        // 31 into nested w_2 calls, starting from bid and status.
        return this.msg.hashCode() + w_2.c(w_2.c(w_2.c(w_2.b(this.status, Integer.hashCode(this.bid) * 31, 31), 31, this.statusText), 31, this.payUrl), 31, this.orderId);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BrandSaveResult(bid=");
        sb.append(this.bid);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusText=");
        sb.append(this.statusText);
        sb.append(", payUrl=");
        sb.append(this.payUrl);
        // The label reads orderid in lower case, unlike the field name orderId.
        sb.append(", orderid=");
        sb.append(this.orderId);
        sb.append(", msg=");
        return w_2.m(sb, this.msg, ")");
    }
}
