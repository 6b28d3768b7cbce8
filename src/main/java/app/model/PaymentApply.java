/*
 * Holds a paid flag, a payUrl and a tip text, and uses all three for equality and hashing.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentApply {
    public final boolean paid;
    public final String payUrl;
    public final String tip;

    /**
     * The parameter order (payUrl, tip, paid) differs from the field order, which puts paid first;
     * no argument is null-checked.
     */
    public PaymentApply(String payUrl, String tip, boolean paid) {
        this.paid = paid;
        this.payUrl = payUrl;
        this.tip = tip;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentApply)) {
            return false;
        }
        PaymentApply gdApply = (PaymentApply) obj;
        return this.paid == gdApply.paid && Intrinsics.areEqual(this.payUrl, gdApply.payUrl) && Intrinsics.areEqual(this.tip, gdApply.tip);
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(paid) * 31 (1231 or 1237 before multiplying), combines
        // payUrl through w_2.c with 31, then adds tip.hashCode(). tip is dereferenced directly, so
        // it must be non-null for hashing.
        return this.tip.hashCode() + w_2.c(Boolean.hashCode(this.paid) * 31, 31, this.payUrl);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GdApply(paid=");
        sb.append(this.paid);
        sb.append(", payUrl=");
        sb.append(this.payUrl);
        sb.append(", tip=");
        return w_2.m(sb, this.tip, ")");
    }
}
