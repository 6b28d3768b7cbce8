/*
 * Holds one entry made of an id, a gid, four display strings, a price kept as text, a quantity
 * num, a stock count and a required DiyLink. equals, hashCode and toString cover all ten fields in
 * constructor order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class ScCartItem {
    public final DiyLink link;

    public ScCartItem(int id, int gid, String title, String spec, String image,
                      String price, int num, String sub, int stock, DiyLink link) {
        // Only link is required to be non-null; a null link throws NullPointerException before any
        // field is assigned, while the strings may be null.
        Intrinsics.checkNotNullParameter(link, "link");
        this.id = id; this.gid = gid; this.title = title; this.spec = spec;
        this.image = image; this.price = price; this.num = num;
        this.sub = sub; this.stock = stock; this.link = link;
    }

    public final int id; public final int gid; public final String title;
    public final String spec;    public final String image;
    /**
     * price is a String, so equals compares the exact text: "9.9" and "9.90" count as different
     * prices.
     */
    public final String price;   public final int num;
    public final String sub;     public final int stock;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScCartItem)) {
            return false;
        }
        ScCartItem other = (ScCartItem) o;
        if (id != other.id) {
            return false;
        }
        if (gid != other.gid) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(spec, other.spec)) {
            return false;
        }
        if (!Intrinsics.areEqual(image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(price, other.price)) {
            return false;
        }
        if (num != other.num) {
            return false;
        }
        if (!Intrinsics.areEqual(sub, other.sub)) {
            return false;
        }
        if (stock != other.stock) {
            return false;
        }
        // Whether two links match is decided by DiyLink's own equals.
        if (!Intrinsics.areEqual(link, other.link)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The strings go through the w_2 chain while link.hashCode() is called directly; the
        // constructor's null check is what keeps that last call from failing.
        int result = Integer.hashCode(id) * 31;
        int hash = w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(gid, result, 31), 31, title), 31, spec), 31, image), 31, price);
        int hash1 = w_2.c(w_2.b(num, hash, 31), 31, sub);
        int hash2 = w_2.b(stock, hash1, 31);
        return link.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        return UiHelper.appendLinkAndString(new StringBuilder("ScCartItem(id=").append(id).append(", gid=").append(gid)
                .append(", title=").append(title).append(", spec=").append(spec).append(", image=").append(image)
                .append(", price=").append(price).append(", num=").append(num).append(", sub=").append(sub)
                .append(", stock=").append(stock).append(", link="), link, ")");
    }
}
