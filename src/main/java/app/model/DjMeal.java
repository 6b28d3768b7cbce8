/*
 * Holds one record of an int id v, a label, a double price, a day count, a cash flag and a credit
 * amount, compared and hashed field by field.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class DjMeal {
    /**
     * Constructor order (price, v, days, credit, label, cash) differs from field order; v, days
     * and credit are all ints, so swapping two of them still compiles.
     */
    public DjMeal(double price, int v, int days, int credit,
                  String label, boolean cash) {
        this.v = v; this.label = label; this.price = price;
        this.days = days; this.cash = cash; this.credit = credit;
    }

    public final int v;
    public final String label;
    public final double price;
    public final int days;
    public final boolean cash;
    public final int credit;

    /** v, the meal's id, as the bid actions read it. */
    public final int getId() {
        return v;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DjMeal)) {
            return false;
        }
        DjMeal other = (DjMeal) o;
        if (v != other.v) {
            return false;
        }
        if (!Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        // Double.compare makes two NaN prices equal and keeps 0.0 and -0.0 apart, unlike ==, so
        // equal meals always agree on the price.
        if (Double.compare(price, other.price) != 0) {
            return false;
        }
        if (days != other.days) {
            return false;
        }
        if (cash != other.cash) {
            return false;
        }
        return credit == other.credit;
    }

    @Override
    public final int hashCode() {
        // The hash starts from Integer.hashCode(v) * 31, which is just v times 31: v = 5 gives a
        // seed of 155 before the label is folded in.
        int hash = w_2.c(Integer.hashCode(v) * 31, 31, label);
        int priceHash = UiHelper.hashDouble(price, hash, 31);
        int hash1 = w_2.d(w_2.b(days, priceHash, 31), 31, cash);
        return Integer.hashCode(credit) + hash1;
    }

    @Override
    public final String toString() {
        return w_2.l(new StringBuilder("DjMeal(v=").append(v).append(", label=").append(label)
                .append(", price=").append(price).append(", days=").append(days).append(", cash=").append(cash)
                .append(", credit="), credit, ")");
    }
}
