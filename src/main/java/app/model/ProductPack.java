/*
 * Describes one product pack as an immutable value: id, title, price, price text, day count and
 * logo. getName and getDays expose title and day under other names. Equality and hashing cover all
 * six fields.
 */
package app.model;

// Product pack row: id, title, price, price text, days and logo.
public final class ProductPack {
    public final int id;
    public final String title;
    public final String price;
    public final String priceText;
    public final int day;
    public final String logo;

    /** title and day under the names the plan label reads. */
    public final String getName() {
        return title;
    }

    public final int getDays() {
        return day;
    }

    /**
     * Arguments run id, then day, then the four strings, unlike the field order, so positional
     * callers must pass day second. None is null-checked, though hashCode needs every string to be
     * non-null.
     */
    public ProductPack(int id, int day, String title, String price, String priceText, String logo) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.priceText = priceText;
        this.day = day;
        this.logo = logo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductPack)) return false;

        final ProductPack that = (ProductPack) other;

        // Fields compare in declaration order, so day is checked after the strings. price is
        // compared as text, so "9" and "9.0" differ.
        if (this.id != that.id) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.price, that.price)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.priceText, that.priceText)) return false;
        if (this.day != that.day) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.logo, that.logo)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // id's part is multiplied by 31 five times in the later folds, that is by 28629151, before
        // wrapping.
        int result = Integer.hashCode(this.id);
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.price.hashCode();
        result = result * 31 + this.priceText.hashCode();
        result = result * 31 + Integer.hashCode(this.day);
        result = result * 31 + this.logo.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Logs show packs under the ChanPack label.
        return ""
            + "ChanPack(id=" + this.id
            + ", title=" + this.title
            + ", price=" + this.price
            + ", priceText=" + this.priceText
            + ", day=" + this.day
            + ", logo=" + this.logo
            + ")"
            + "";
    }
}
