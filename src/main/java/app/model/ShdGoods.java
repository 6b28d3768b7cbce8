/*
 * Immutable goods entry: an integer gid; name, picture, price and old price held as strings; a
 * unit; and a non-null DiyLink. Equality checks gid first, then each string with
 * Intrinsics.areEqual, then the link. Hashing folds the same fields in the same order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ShdGoods {
    public final int gid;
    public final String goodsName;
    public final DiyLink link;
    public final String oldPrice;
    public final String pic;
    public final String price;
    public final String unit;

    public ShdGoods(int gid, String goodsName, String pic, String price, String oldPrice, String unit, DiyLink link) {
        // Only link is checked; the strings may be null and are stored as given.
        Intrinsics.checkNotNullParameter(link, "link");
        this.gid = gid;
        this.goodsName = goodsName;
        this.pic = pic;
        this.price = price;
        this.oldPrice = oldPrice;
        this.unit = unit;
        this.link = link;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShdGoods)) {
            return false;
        }
        ShdGoods other = (ShdGoods) obj;
        // gid is checked first, so two entries with different ids fail on a single int comparison.
        return this.gid == other.gid && Intrinsics.areEqual(this.goodsName, other.goodsName) && Intrinsics.areEqual(this.pic, other.pic) && Intrinsics.areEqual(this.price, other.price) && Intrinsics.areEqual(this.oldPrice, other.oldPrice) && Intrinsics.areEqual(this.unit, other.unit) && Intrinsics.areEqual(this.link, other.link);
    }

    public final int hashCode() {
        // Starts from gid times 31 (Integer.hashCode is the int itself) and adds the link's hash
        // last.
        return this.link.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.gid) * 31, 31, this.goodsName), 31, this.pic), 31, this.price), 31, this.oldPrice), 31, this.unit);
    }

    /**
     * The label for goodsName is written as name=, not goodsName=.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShdGoods(gid=");
        sb.append(this.gid);
        sb.append(", name=");
        sb.append(this.goodsName);
        sb.append(", pic=");
        sb.append(this.pic);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", oldPrice=");
        sb.append(this.oldPrice);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(")");
        return sb.toString();
    }
}
