/*
 * Holds one log line tied to an order: the order id, a name, money kept as text, a double scale
 * and a time string. Equality, hashing and a text form cover all five in field order.
 */
package app.model;

public final class PtLog {

    public final String orderId;
    public final String name;
    public final String money;
    public final double scale;
    public final String time;

    public PtLog(final String orderid, final String name, final String money, final double scale, final String time) {
        this.orderId = orderid;
        this.name = name;
        this.money = money;
        this.scale = scale;
        this.time = time;
    }

    @Override
    public final boolean equals(final Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PtLog)) {
            return false;
        }

        final PtLog ptLog = (PtLog) obj;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, ptLog.orderId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, ptLog.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.money, ptLog.money)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.scale, ptLog.scale) != 0) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.time, ptLog.time)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        // Folds orderId, name and money with the multiplier 31, passes that value together with
        // scale to UiHelper.hashDouble, then adds the time hash last.
        return this.time.hashCode() + UiHelper.hashDouble(this.scale, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(this.orderId.hashCode() * 31, 31, this.name), 31, this.money), 31);
    }

    @Override
    public final String toString() {

        // The label reads orderid in lower case while the field is orderId.
        final StringBuilder sb = new StringBuilder("PtLog(orderid=");
        sb.append(this.orderId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", money=");
        sb.append(this.money);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", time=");
        return androidx.emoji2.text.w_2.m(sb, this.time, ")");
    }
}
