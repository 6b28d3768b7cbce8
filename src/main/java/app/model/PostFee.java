/*
 * Immutable fee option holding a day count, a price and a label. Two options are equal only when
 * all three match.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.Arrays;

public final class PostFee {
    public final int day;
    public final double price;
    public final String label;

    /**
     * The constructor takes price before day, the reverse of the field order. PostFee(3, 7, label)
     * therefore means a price of 3.0 for 7 days.
     */
    public PostFee(double price, int day, String label) {
        this.day = day;
        this.price = price;
        this.label = label;
    }

    // Whole prices are shown without decimals, others with two
    /* The payment task looks a fee up by its day count as id and reads its price as amount. */
    public int getId() {
        return day;
    }

    public double getAmount() {
        return price;
    }

    public final String formatPrice() {
        double d = this.price;
        // The cast to long decides the branch: 12.0 prints "12" and 12.5 prints "12.50".
        // String.format uses the default locale, so in some locales the decimal separator is a
        // comma.
        return d == ((double) ((long) d)) ? String.valueOf((long) d) : String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostFee)) {
            return false;
        }
        PostFee postFee = (PostFee) other;
        if (this.day != postFee.day) {
            return false;
        }
        if (Double.compare(this.price, postFee.price) != 0) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.label, postFee.label);
    }

    @Override
    public final int hashCode() {
        return this.label.hashCode() + UiHelper.hashDouble(this.price, Integer.hashCode(this.day) * 31, 31);
    }

    @Override
    public final String toString() {
        return "WxqPostFee(day=" + this.day + ", price=" + this.price + ", label=" + this.label + ")";
    }
}
