/*
 * Pairs a non-null title with a non-null text, with a second constructor that can put in a fixed
 * default title and always leaves the text empty.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class CouponTip {
    public final String title;
    public final String text;

    /**
     * Bit 0 of mask picks the fixed default title instead of the argument. For example, mask 1
     * ignores title, while mask 0 or 2 keeps it, and in that case a null title throws in the
     * checked constructor.
     */
    public CouponTip(String title, int mask) {
        this((mask & 1) != 0 ? "暂无优惠券" : title, "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponTip)) {
            return false;
        }
        CouponTip jfCouponTip = (CouponTip) obj;
        return Intrinsics.areEqual(this.title, jfCouponTip.title) && Intrinsics.areEqual(this.text, jfCouponTip.text);
    }

    @Override
    public final int hashCode() {
        // Computes title.hashCode() * 31 + text.hashCode(); both fields are non-null once
        // constructed, so the direct calls cannot fail.
        return this.text.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return w_2.m(new StringBuilder("CouponTip(title=").append(this.title).append(", text="), this.text, ")");
    }

    /**
     * Both parameters are checked non-null, which the direct hashCode calls rely on.
     */
    public CouponTip(String title, String text) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        this.title = title;
        this.text = text;
    }
}
