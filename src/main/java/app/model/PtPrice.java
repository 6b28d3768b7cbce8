/*
 * Immutable value holder for a price quote: two amounts (fare, price) with their display texts, a
 * storeYh value and its text, a distance and a time string. The constructor accepts null Strings,
 * but hashCode calls time.hashCode() directly, so a quote with a null time cannot be hashed.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class PtPrice {
    public static final ModelCompanion INSTANCE = new ModelCompanion();
    public final double fare;

    public final String fareText;
    public final String priceText;
    public final String storeYh;
    public final String storeYhText;
    public final String time;
    public final double price;
    public final double distance;

    /**
     * Both doubles come first, then the four texts, then distance and time. No argument is
     * null-checked.
     */
    public PtPrice(double fare, double price, String fareText, String priceText, String storeYh, String storeYhText, double distance, String time) {
        this.fare = fare;
        this.price = price;
        this.fareText = fareText;
        this.priceText = priceText;
        this.storeYh = storeYh;
        this.storeYhText = storeYhText;
        this.distance = distance;
        this.time = time;
    }

    @Override
    public final boolean equals(Object o) {
        // Doubles are compared with Double.compare, so NaN matches NaN while 0.0 and -0.0 differ:
        // a fare of 0.0 against -0.0 returns false at the first test. Strings go through the
        // null-safe Intrinsics.areEqual.
        if (this == o) return true;
        if (!(o instanceof PtPrice)) return false;
        PtPrice other = (PtPrice) o;
        if (Double.compare(this.fare, other.fare) != 0) return false;
        if (Double.compare(this.price, other.price) != 0) return false;
        if (!Intrinsics.areEqual(this.fareText, other.fareText)) return false;
        if (!Intrinsics.areEqual(this.priceText, other.priceText)) return false;
        if (!Intrinsics.areEqual(this.storeYh, other.storeYh)) return false;
        if (!Intrinsics.areEqual(this.storeYhText, other.storeYhText)) return false;
        if (Double.compare(this.distance, other.distance) != 0) return false;
        if (!Intrinsics.areEqual(this.time, other.time)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // fare seeds the hash. price and distance are passed to UiHelper.hashDouble together with
        // the running result and 31. time is added last with no multiply.
        int result = Double.hashCode(this.fare) * 31;
        int result2 = w_2.c(UiHelper.hashDouble(this.price, result, 31), 31, this.fareText);
        int result3 = w_2.c(result2, 31, this.priceText);
        int result4 = w_2.c(result3, 31, this.storeYh);
        int result5 = w_2.c(result4, 31, this.storeYhText);
        int result6 = UiHelper.hashDouble(this.distance, result5, 31);
        return this.time.hashCode() + result6;
    }

    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("PtPrice(fare=").append(this.fare).append(", price=").append(this.price)
                .append(", fareText=").append(this.fareText).append(", priceText=").append(this.priceText)
                .append(", storeYh=").append(this.storeYh).append(", storeYhText=").append(this.storeYhText)
                .append(", distance=").append(this.distance).append(", time="), this.time, ")");
    }
}
