/*
 * An immutable holder for three required strings, num, price and payType. Its equality, hashing
 * and string form are all built from those same three fields.
 */
package app.ui;

/** 卷 */
public final class VolumeItem {
    public final String num, price;
    public final String payType;

    public VolumeItem(String num, String price, String pt) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(num, "num");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(price, "price");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pt, "pt");
        this.num = num;
        this.price = price;
        this.payType = pt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VolumeItem)) {
            return false;
        }
        VolumeItem other = (VolumeItem) obj;
        // Fields are compared in declaration order, and the first mismatch ends the check. All
        // three fields were null-checked at construction, so areEqual never sees null here.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.num, other.num) && kotlin.jvm.internal.Intrinsics.areEqual(this.price, other.price) && kotlin.jvm.internal.Intrinsics.areEqual(this.payType, other.payType);
    }

    @Override
    public final int hashCode() {
        // num's hash is multiplied by 31 and folded with price through w_2.c, and then payType's
        // hash is added.
        return this.payType.hashCode() + androidx.emoji2.text.w_2.c(this.num.hashCode() * 31, 31, this.price);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Vol(num=");
        sb.append(this.num);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", pt=");
        return androidx.emoji2.text.w_2.m(sb, this.payType, ")");
    }
}
