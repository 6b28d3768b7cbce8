/*
 * Immutable list row with two integer ids, kid and gid, name and image strings, two double prices
 * plus a string price2, an integer status with its text, and an add-time string. Equality checks
 * all ten fields in declaration order and compares the doubles with Double.compare.
 */
package app.model;

import androidx.emoji2.text.w_2;

public final class MineItem {
    public final int kid;
    public final int gid;
    public final String name;
    public final String image;
    public final double price1;
    public final double price;
    public final String price2;
    public final int status;
    public final String statusText;
    public final String addTime;

    /**
     * Argument order matters: price1 comes before price, and both are doubles. Swapping them still
     * compiles and silently swaps the values; price2 is a string and cannot be confused with them.
     */
    public MineItem(int kid, int gid, String name, String image, double price1, double price, String price2, int status, String statusText, String addTime) {
        this.kid = kid;
        this.gid = gid;
        this.name = name;
        this.image = image;
        this.price1 = price1;
        this.price = price;
        this.price2 = price2;
        this.status = status;
        this.statusText = statusText;
        this.addTime = addTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MineItem)) {
            return false;
        }
        MineItem mineItem = (MineItem) other;
        if (this.kid != mineItem.kid) {
            return false;
        }
        if (this.gid != mineItem.gid) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, mineItem.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.image, mineItem.image)) {
            return false;
        }
        // Double.compare treats two NaN prices as equal and 0.0 as different from -0.0, unlike ==.
        // The same holds for price below.
        if (Double.compare(this.price1, mineItem.price1) != 0) {
            return false;
        }
        if (Double.compare(this.price, mineItem.price) != 0) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.price2, mineItem.price2)) {
            return false;
        }
        if (this.status != mineItem.status) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.statusText, mineItem.statusText)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.addTime, mineItem.addTime);
    }

    @Override
    public final int hashCode() {
        // addTime.hashCode() is called directly, so a null addTime throws NullPointerException
        // even though equals accepts it. The ids, prices, status and the other strings go through
        // the nested helper calls.
        return this.addTime.hashCode() + w_2.c(w_2.b(this.status, w_2.c(UiHelper.hashDouble(this.price, UiHelper.hashDouble(this.price1, w_2.c(w_2.c(w_2.b(this.gid, Integer.hashCode(this.kid) * 31, 31), 31, this.name), 31, this.image), 31), 31), 31, this.price2), 31), 31, this.statusText);
    }

    @Override
    public final String toString() {
        // The output begins "KjMineItem(" and spells addTime as "addtime", so log searches must
        // use those spellings.
        StringBuilder sb = new StringBuilder("KjMineItem(kid=");
        sb.append(this.kid);
        sb.append(", gid=");
        sb.append(this.gid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", price1=");
        sb.append(this.price1);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", price2=");
        sb.append(this.price2);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusText=");
        sb.append(this.statusText);
        sb.append(", addtime=");
        return w_2.m(sb, this.addTime, ")");
    }
}
