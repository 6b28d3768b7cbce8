/*
 * Immutable coupon record holding an id, a name, an amount, a limit, an integer end time and an
 * action string. Two coupons are equal only when all six fields match.
 */
package app.model;

import androidx.emoji2.text.w_2;

public final class Coupon {
    public final int id;
    public final String name;
    public final double amount;
    public final double limit;
    public final int endTime;
    public final String action;

    public Coupon(int id, String name, double amount, double limit, int endTime, String action) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.limit = limit;
        this.endTime = endTime;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Coupon)) {
            return false;
        }
        Coupon coupon = (Coupon) other;
        if (this.id != coupon.id) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, coupon.name)) {
            return false;
        }
        // Double.compare is used instead of ==, so two NaN amounts count as equal while 0.0 and
        // -0.0 do not; limit is compared the same way.
        if (Double.compare(this.amount, coupon.amount) != 0) {
            return false;
        }
        if (Double.compare(this.limit, coupon.limit) != 0) {
            return false;
        }
        if (this.endTime != coupon.endTime) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.action, coupon.action);
    }

    @Override
    public final int hashCode() {
        // Calls action.hashCode() directly, so action must be non-null. The remaining terms come
        // from the nested helper calls over id, name, amount, limit and endTime.
        return this.action.hashCode() + w_2.b(this.endTime, UiHelper.hashDouble(this.limit, UiHelper.hashDouble(this.amount, w_2.c(Integer.hashCode(this.id) * 31, 31, this.name), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The text starts with "ShangquanCoupon(" and labels endTime as "endtime", so log searches
        // must use these spellings rather than the field names.
        StringBuilder sb = new StringBuilder("ShangquanCoupon(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(", endtime=");
        sb.append(this.endTime);
        sb.append(", action=");
        return w_2.m(sb, this.action, ")");
    }
}
