/*
 * Holds an id, name, colour string and show flag as immutable fields, with value-based equals,
 * hashCode and toString over all four.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFz {
    public final int id;
    public final String name;
    public final boolean show;
    public final String color;

    /**
     * The parameter order is id, name, color, show, which differs from the field order id, name,
     * show, color. None of the arguments is null-checked.
     */
    public HomeFz(int id, String name, String color, boolean show) {
        this.id = id;
        this.name = name;
        this.show = show;
        this.color = color;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeFz)) {
            return false;
        }
        HomeFz homeFz = (HomeFz) o;
        if (this.id != homeFz.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, homeFz.name)) {
            return false;
        }
        if (this.show != homeFz.show) {
            return false;
        }
        // color is compared last, through the null-tolerant Intrinsics.areEqual.
        return Intrinsics.areEqual(this.color, homeFz.color);
    }

    @Override
    public final int hashCode() {
        // Calls color.hashCode() directly, so hashing needs a non-null color even though equals
        // and toString accept one.
        return this.color.hashCode() + w_2.d(w_2.c(Integer.hashCode(this.id) * 31, 31, this.name), 31, this.show);
    }

    @Override
    public final String toString() {
        // Prints fields in declaration order, so show comes before color, unlike the constructor's
        // parameter order.
        StringBuilder sb = new StringBuilder("HomeFz(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", show=");
        sb.append(this.show);
        sb.append(", color=");
        return w_2.m(sb, this.color, ")");
    }
}
