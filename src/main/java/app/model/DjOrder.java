/*
 * Immutable order record of ten fields, with field-by-field equals, a hashCode built in the same
 * order and a toString that lists every field. The constructor performs no null checks, so any
 * String field may hold null.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class DjOrder {
    public final String orderid;
    public final String title;
    public final String price;
    public final int type;
    public final String typeText;
    public final boolean paid;
    public final String statusText;
    /**
     * addtime is an int stored as given, apart from the date string; this class converts neither
     * into the other.
     */
    public final int addtime;
    public final String date;
    public final int lid;

    public DjOrder(String orderid, String title, String price, int type, String typeText, boolean paid, String statusText, int addtime, String date, int lid) {
        this.orderid = orderid;
        this.title = title;
        this.price = price;
        this.type = type;
        this.typeText = typeText;
        this.paid = paid;
        this.statusText = statusText;
        this.addtime = addtime;
        this.date = date;
        this.lid = lid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DjOrder)) return false;
        DjOrder that = (DjOrder) other;
        // Strings are compared through Intrinsics.areEqual, which treats two nulls as equal, while
        // the int and boolean fields use !=.
        if (!Intrinsics.areEqual(this.orderid, that.orderid)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.price, that.price)) return false;
        if (this.type != that.type) return false;
        if (!Intrinsics.areEqual(this.typeText, that.typeText)) return false;
        if (this.paid != that.paid) return false;
        if (!Intrinsics.areEqual(this.statusText, that.statusText)) return false;
        if (this.addtime != that.addtime) return false;
        if (!Intrinsics.areEqual(this.date, that.date)) return false;
        if (this.lid != that.lid) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode needs a non-null orderid because its hash is taken by a direct call; the
        // constructor does not check it. The other strings go through the helper calls with the
        // running result and 31.
        int result = w_2.c(w_2.c(this.orderid.hashCode() * 31, 31, this.title), 31, this.price);
        result = w_2.c(w_2.d(w_2.c(w_2.b(this.type, result, 31), 31, this.typeText), 31, this.paid), 31, this.statusText);
        result = w_2.c(w_2.b(this.addtime, result, 31), 31, this.date);
        // lid is folded in last with no trailing multiply, so it is only added to the accumulated
        // result.
        return Integer.hashCode(this.lid) + result;
    }

    @Override
    public final String toString() {
        return "DjOrder(orderid=" + this.orderid + ", title=" + this.title + ", price=" + this.price + ", type=" + this.type + ", typeText=" + this.typeText + ", paid=" + this.paid + ", statusText=" + this.statusText + ", addtime=" + this.addtime + ", date=" + this.date + ", lid=" + this.lid + ")";
    }
}
