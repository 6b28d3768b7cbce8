/*
 * Bundles the data of one order view: the order itself, a username, remarks, a receiver,
 * logistics, a write section, three text labels, two lists, a paid entry and a web URL. Equality
 * compares all thirteen fields in declaration order with Intrinsics.areEqual, so matching nulls
 * count as equal. hashCode, in contrast, calls hashCode directly on most object fields, and
 * toString prints every field under a ScoOrderDetail prefix.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetail3 {
    /**
     * Shared static ResponseParsers instance, created once when the class loads.
     */
    public static final ResponseParsers Companion = new ResponseParsers();
    public final ScoOrder order;
    public final String username;
    public final String remarks;
    public final ScoAddr receiver;
    public final ScoWuliu logistics;
    public final ScoWrite write;
    public final String creditTitle;
    public final String giveText;
    public final String autoText;
    public final List times;
    public final List fee;
    public final LabelValue paid;
    public final String webUrl;

    /**
     * times and fee are stored as the given lists, without a copy, so later changes to them are
     * visible through this object.
     */
    public OrderDetail3(ScoOrder order, String username, String remarks, ScoAddr receiver, ScoWuliu logistics, ScoWrite write, String creditTitle, String giveText, String autoText, ArrayList times, ArrayList fee, LabelValue paid, String webUrl) {
        this.order = order;
        this.username = username;
        this.remarks = remarks;
        this.receiver = receiver;
        this.logistics = logistics;
        this.write = write;
        this.creditTitle = creditTitle;
        this.giveText = giveText;
        this.autoText = autoText;
        this.times = times;
        this.fee = fee;
        this.paid = paid;
        this.webUrl = webUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderDetail3)) {
            return false;
        }
        OrderDetail3 other = (OrderDetail3) obj;
        // Each check delegates to the field type's equals, so two details match only if their
        // nested order, receiver, logistics and write objects match too.
        if (!Intrinsics.areEqual(this.order, other.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, other.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remarks, other.remarks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiver, other.receiver)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logistics, other.logistics)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.write, other.write)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creditTitle, other.creditTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.giveText, other.giveText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoText, other.autoText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.times, other.times)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fee, other.fee)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paid, other.paid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webUrl, other.webUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // order, receiver, logistics, write, paid and webUrl must be non-null because hashCode is
        // called on them directly; the strings and lists are passed to w_2 calls instead. Fields
        // enter in declaration order, with 31 passed or multiplied at each step.
        return this.webUrl.hashCode() + ((this.paid.hashCode() + w_2.f(this.fee, w_2.f(this.times, w_2.c(w_2.c(w_2.c((this.write.hashCode() + ((this.logistics.hashCode() + ((this.receiver.hashCode() + w_2.c(w_2.c(this.order.hashCode() * 31, 31, this.username), 31, this.remarks)) * 31)) * 31)) * 31, 31, this.creditTitle), 31, this.giveText), 31, this.autoText), 31), 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ScoOrderDetail(order=");
        sb.append(this.order);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", remarks=");
        sb.append(this.remarks);
        sb.append(", receiver=");
        sb.append(this.receiver);
        // logistics is printed under the label wuliu.
        sb.append(", wuliu=");
        sb.append(this.logistics);
        sb.append(", write=");
        sb.append(this.write);
        sb.append(", creditTitle=");
        sb.append(this.creditTitle);
        sb.append(", giveText=");
        sb.append(this.giveText);
        sb.append(", autoText=");
        sb.append(this.autoText);
        sb.append(", times=");
        sb.append(this.times);
        sb.append(", fee=");
        sb.append(this.fee);
        sb.append(", paid=");
        sb.append(this.paid);
        sb.append(", webUrl=");
        return w_2.m(sb, this.webUrl, ")");
    }
}
