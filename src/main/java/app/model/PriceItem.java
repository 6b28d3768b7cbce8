/*
 * Pairs a day count with a double price as an immutable value whose equality and hash use both
 * fields.
 */
package app.model;

// Price row: number of days and its price.
public final class PriceItem {
    public final int days;
    public final double price;

    public PriceItem(int days, double price) {
        this.days = days;
        this.price = price;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PriceItem)) return false;

        final PriceItem that = (PriceItem) other;

        if (this.days != that.days) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Double.hashCode.
        if (Double.compare(this.price, that.price) != 0) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.days);
        // For days 1 and price 0.0, the result is 1·31 + 0 = 31.
        result = result * 31 + Double.hashCode(this.price);
        return result;
    }

    @Override
    public final String toString() {
        return ""
            + "BmxPrice(days=" + this.days
            + ", price=" + this.price
            + ")"
            + "";
    }
}
