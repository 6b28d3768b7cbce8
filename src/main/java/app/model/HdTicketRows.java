/*
 * Holds one order's ticket rows: an order id, two integers named lid and current, the row list, a
 * tips text and a write-off address. Equality, hashing and a text form cover all six instance
 * fields in declaration order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class HdTicketRows {

    public final String orderId;
    public final int lid;
    public final int current;
    public final List items;
    public final String tips;
    public final String writeoffUrl;
    public static final MenuParser PARSER = new MenuParser();

    /**
     * No argument is checked for null, and the list is stored as passed, so the caller and this
     * object share it.
     */
    public HdTicketRows(final String orderid, final int lid, final int current, final ArrayList items, final String tips, final String writeoffUrl) {
        this.orderId = orderid;
        this.lid = lid;
        this.current = current;
        this.items = items;
        this.tips = tips;
        this.writeoffUrl = writeoffUrl;
    }

    @Override
    public final boolean equals(final Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof HdTicketRows)) {
            return false;
        }

        final HdTicketRows hdTicketRows = (HdTicketRows) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, hdTicketRows.orderId)) {
            return false;
        }
        if (this.lid != hdTicketRows.lid) {
            return false;
        }
        if (this.current != hdTicketRows.current) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, hdTicketRows.items)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tips, hdTicketRows.tips)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.writeoffUrl, hdTicketRows.writeoffUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        // Folds orderId, lid, current, items and tips in field order with the multiplier 31, then
        // adds the writeoffUrl hash last.
        return this.writeoffUrl.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.items, androidx.emoji2.text.w_2.b(this.current, androidx.emoji2.text.w_2.b(this.lid, this.orderId.hashCode() * 31, 31), 31), 31), 31, this.tips);
    }

    @Override
    public final String toString() {

        // The label reads orderid in lower case, matching the constructor parameter rather than
        // the field name, so printed output shows orderid= for orderId.
        final StringBuilder sb = new StringBuilder("HdTicketRows(orderid=");
        sb.append(this.orderId);
        sb.append(", lid=");
        sb.append(this.lid);
        sb.append(", current=");
        sb.append(this.current);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", tips=");
        sb.append(this.tips);
        sb.append(", writeoffUrl=");
        return androidx.emoji2.text.w_2.m(sb, this.writeoffUrl, ")");
    }
}
