/*
 * Describes one order row as an immutable value: lid, wanted and uid ints with title, price, pic,
 * username and url strings. Price is kept as a string, so any arithmetic needs parsing by the
 * reader. Equality and hashing use all eight fields.
 */
package app.model;

// Order row: lid, title, wanted, price, pic, uid, username, url.
public final class OrderItem {
    public final int lid;
    public final String title;
    public final int wanted;
    public final String price;
    public final String pic;
    public final int uid;
    public final String username;
    public final String url;

    /**
     * Nothing is null-checked here, yet hashCode calls hashCode on every string field, so callers
     * must pass non-null strings for hashing to work.
     */
    public OrderItem(int lid, String title, int wanted, String price, String pic, int uid, String username, String url) {
        this.lid = lid;
        this.title = title;
        this.wanted = wanted;
        this.price = price;
        this.pic = pic;
        this.uid = uid;
        this.username = username;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrderItem)) return false;

        final OrderItem that = (OrderItem) other;

        // Fields compare in declaration order. Strings go through Intrinsics.areEqual, which
        // treats two nulls as equal.
        if (this.lid != that.lid) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) return false;
        if (this.wanted != that.wanted) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.price, that.price)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.pic, that.pic)) return false;
        if (this.uid != that.uid) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.username, that.username)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, that.url)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Each of the seven later folds multiplies by 31, so lid's part ends up multiplied by 31^7
        // and wraps on overflow.
        int result = Integer.hashCode(this.lid);
        result = result * 31 + this.title.hashCode();
        result = result * 31 + Integer.hashCode(this.wanted);
        result = result * 31 + this.price.hashCode();
        result = result * 31 + this.pic.hashCode();
        result = result * 31 + Integer.hashCode(this.uid);
        result = result * 31 + this.username.hashCode();
        result = result * 31 + this.url.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Logs show rows under the DjOrderItem label.
        return ""
            + "DjOrderItem(lid=" + this.lid
            + ", title=" + this.title
            + ", wanted=" + this.wanted
            + ", price=" + this.price
            + ", pic=" + this.pic
            + ", uid=" + this.uid
            + ", username=" + this.username
            + ", url=" + this.url
            + ")"
            + "";
    }
}
