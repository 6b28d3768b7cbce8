/*
 * One fare option: an integer value, a price and a store amount as doubles, and a title and a
 * note, with value equality and hashing over all five fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class PtFare {
    public final int value;    // v
    public final double price;
    public final double store;
    public final String title;    // s
    public final String note;    // e

    /**
     * Short parameter names map to fields: v to value, x to price, y to store, s to title, e to
     * note.
     */
    public PtFare(int v, double x, double y, String s, String e) {
        this.value = v; this.price = x; this.store = y; this.title = s; this.note = e;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PtFare)) {
            return false;
        }
        PtFare ptFare = (PtFare) other;
        if (this.value != ptFare.value) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0;
        // prices of 0.0 and -0.0 therefore make two fares unequal.
        if (Double.compare(this.price, ptFare.price) != 0) {
            return false;
        }
        if (Double.compare(this.store, ptFare.store) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, ptFare.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.note, ptFare.note);
    }

    @Override
    public final int hashCode() {
        int h = Integer.hashCode(this.value) * 31;
        h = UiHelper.hashDouble(this.price, h, 31);
        h = androidx.emoji2.text.w_2.c(UiHelper.hashDouble(this.store, h, 31), 31, this.title);
        // note is dereferenced directly, so a null note makes hashCode throw, though equals
        // tolerates it.
        return this.note.hashCode() + h;
    }

    @Override
    public final String toString() {
        // Labels use the short keys v, s and e for value, title and note.
        return androidx.emoji2.text.w_2.m(new StringBuilder("PtFare(v=").append(this.value).append(", price=").append(this.price)
                .append(", store=").append(this.store).append(", s=").append(this.title).append(", e="), this.note, ")");
    }
}
