/*
 * An immutable set of six boolean flags (pay, ticket, refund, webRefund, freeCancel, del) with
 * value equality. The constructor, equals, hashCode and toString all handle the flags in that
 * order, which differs from the order the fields are declared in.
 */
package app.model;

import androidx.emoji2.text.w_2;

public final class HdOrderCan {

    public final boolean freeCancel;
    public final boolean del;
    public final boolean pay;
    public final boolean refund;
    public final boolean webRefund;
    public final boolean ticket;

    /**
     * Compares the flags in constructor order and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HdOrderCan)) {
            return false;
        }
        boolean pay = ((HdOrderCan) obj).pay;
        if (this.pay != pay) {
            return false;
        }
        boolean ticket = ((HdOrderCan) obj).ticket;
        if (this.ticket != ticket) {
            return false;
        }
        boolean refund = ((HdOrderCan) obj).refund;
        if (this.refund != refund) {
            return false;
        }
        boolean webRefund = ((HdOrderCan) obj).webRefund;
        if (this.webRefund != webRefund) {
            return false;
        }
        boolean freeCancel = ((HdOrderCan) obj).freeCancel;
        if (this.freeCancel != freeCancel) {
            return false;
        }
        boolean del = ((HdOrderCan) obj).del;
        if (this.del != del) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from Boolean.hashCode(pay) * 31, which is 1231 * 31 = 38161 when pay is true. It
        // then folds ticket, refund, webRefund and freeCancel through w_2.d with 31 and adds
        // Boolean.hashCode(del) last.
        return w_2.d(w_2.d(w_2.d(
                w_2.d(Boolean.hashCode(pay) * 31, 31, ticket), 31, refund), 31, webRefund), 31, freeCancel) + Boolean.hashCode(del);

    }

    @Override
    public String toString() {
        return w_2.n(new StringBuilder()
                .append("HdOrderCan(pay=")
                .append(pay)
                .append(", ticket=")
                .append(ticket)
                .append(", refund=")
                .append(refund)
                .append(", webRefund=")
                .append(webRefund)
                .append(", freeCancel=")
                .append(freeCancel)
                .append(", del="), del, ")");
    }

    /**
     * Positional booleans are easy to swap. The argument order is pay, ticket, refund, webRefund,
     * freeCancel, del, not the declaration order above, so HdOrderCan(true, false, false, false,
     * false, false) sets only pay.
     */
    public HdOrderCan(boolean pay, boolean ticket, boolean refund, boolean webRefund, boolean freeCancel, boolean del) {
        super();
        this.pay = pay;
        this.ticket = ticket;
        this.refund = refund;
        this.webRefund = webRefund;
        this.freeCancel = freeCancel;
        this.del = del;
    }
}
