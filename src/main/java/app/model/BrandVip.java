/*
 * Immutable record of one VIP offer: an id, a title, a numeric price with its display text, and a
 * day count with its display text. equals, hashCode and toString all cover the same six fields, so
 * two offers match in sets and maps only when every field matches.
 */
package app.model;

public final class BrandVip {
    public final int id;
    public final String title;
    public final double price;
    public final String priceText;
    public final int day;
    public final String dayText;
    public BrandVip(int id, String title, double price, String priceText, int day, String dayText) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.priceText = priceText;
        this.day = day;
        this.dayText = dayText;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument, so the seed is simply id * 31; id 3 gives 93. The
        // later steps fold in the remaining fields in declaration order, and int overflow wraps
        // silently.
        int result = Integer.hashCode(id) * 31;
        result = androidx.emoji2.text.w_2.c(result, 31, title);
        result = UiHelper.hashDouble(price, result, 31);
        result = androidx.emoji2.text.w_2.c(result, 31, priceText);
        result = androidx.emoji2.text.w_2.b(day, result, 31);
        // dayText.hashCode() is called directly, so a null dayText makes hashCode throw
        // NullPointerException even though equals tolerates it.
        result = result + dayText.hashCode();
        return result;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof BrandVip)) return false;
        BrandVip that = (BrandVip) other;
        if (this.id != that.id) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) return false;
        // Double.compare is used instead of ==, so two NaN prices count as equal and 0.0 differs
        // from -0.0; price and priceText are checked separately, so equal numbers with different
        // display text are unequal.
        if (java.lang.Double.compare(this.price, that.price) != 0) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.priceText, that.priceText)) return false;
        if (this.day != that.day) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dayText, that.dayText)) return false;
        return true;
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("BrandVip(id=");
        sb.append(id);
        sb.append(", title=");
        sb.append(title);
        sb.append(", price=");
        sb.append(price);
        sb.append(", priceText=");
        sb.append(priceText);
        sb.append(", day=");
        sb.append(day);
        sb.append(", dayText=");
        sb.append(dayText);
        sb.append(")");
        return sb.toString();
    }
}
