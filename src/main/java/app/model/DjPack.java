/*
 * Holds an immutable package entry of v, a label, a price, days, topday and a cash flag, with
 * equality and hashing over all six fields in declaration order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class DjPack {
    public final int v;
    public final String label;
    public final double price;
    public final int days;
    public final int topday;
    public final boolean cash;

    /**
     * The parameter order (price, v, days, topday, label, cash) differs from the field order, so
     * positional calls must follow this list and not the declarations above; label is stored
     * without a null check.
     */
    public DjPack(double price, int v, int days, int topday, String label, boolean cash) {
        this.v = v;
        this.label = label;
        this.price = price;
        this.days = days;
        this.topday = topday;
        this.cash = cash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DjPack)) {
            return false;
        }
        DjPack that = (DjPack) other;
        if (this.v != that.v) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.price, that.price) != 0) {
            return false;
        }
        if (this.days != that.days) {
            return false;
        }
        if (this.topday != that.topday) {
            return false;
        }
        if (this.cash != that.cash) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // v seeds the chain as v times 31 (v 2 gives 62), and label follows with 31.
        int hashLabel = w_2.c(Integer.hashCode(this.v) * 31, 31, this.label);
        // price goes through UiHelper.hashDouble with the running hash and 31; days and then
        // topday follow the same way.
        int hashPrice = UiHelper.hashDouble(this.price, hashLabel, 31);
        int hashDays = w_2.b(this.days, hashPrice, 31);
        int hashTopday = w_2.b(this.topday, hashDays, 31);
        // The cash flag's hash, 1231 for true and 1237 for false, is added last without a further
        // multiply.
        return Boolean.hashCode(this.cash) + hashTopday;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DjPack(");
        builder.append("v=");
        builder.append(this.v);
        builder.append(", ");
        builder.append("label=");
        builder.append(this.label);
        builder.append(", ");
        builder.append("price=");
        builder.append(this.price);
        builder.append(", ");
        builder.append("days=");
        builder.append(this.days);
        builder.append(", ");
        builder.append("topday=");
        builder.append(this.topday);
        builder.append(", ");
        builder.append("cash=");
        builder.append(this.cash);
        builder.append(")");
        return builder.toString();
    }
}
