/*
 * Immutable value holding a goods entry's id, title, image and price, with equality, hashing and
 * text built from all four fields. Two instances are equal exactly when every field matches, and
 * the same four fields feed hashCode.
 */
package app.ui;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class MiniGoods {
    public final int id;
    public final String title;
    public final String image;
    public final String price;

    public MiniGoods(int id, String title, String image, String price) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.price = price;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiniGoods)) {
            return false;
        }
        MiniGoods scMiniGoods = (MiniGoods) obj;
        if (this.id != scMiniGoods.id) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so null title, image or price compare
        // without throwing.
        if (!Intrinsics.areEqual(this.title, scMiniGoods.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, scMiniGoods.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, scMiniGoods.price)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.id;
        // price is dereferenced directly, so hashCode requires a non-null price.
        return this.price.hashCode() + w_2.c(w_2.c(Integer.hashCode(i) * 31, 31, this.title), 31, this.image);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text starts with "ScMiniGoods(" and lists the fields in declaration order.
        StringBuilder sb = new StringBuilder("ScMiniGoods(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", price=");
        return w_2.m(sb, this.price, ")");
    }
}
