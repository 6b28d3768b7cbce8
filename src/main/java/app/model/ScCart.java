/*
 * Immutable record of a raw groups list, an integer num, a total held as a string and an integer
 * drop. The constructor rejects a null groups list or total, so hashCode calls their hashCode
 * directly. Equality compares all four fields. Companion holds a shared ResponseParsers instance
 * that this class does not use.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScCart {
    public static final ResponseParsers Companion = new ResponseParsers();
    public final int drop;
    public final List groups;
    public final int num;
    public final String total;

    public ScCart(List groups, int num, String total, int drop) {
        Intrinsics.checkNotNullParameter(groups, "groups");
        Intrinsics.checkNotNullParameter(total, "total");
        this.groups = groups;
        this.num = num;
        this.total = total;
        this.drop = drop;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScCart)) {
            return false;
        }
        ScCart other = (ScCart) obj;
        // groups is compared with List.equals, element by element in order, before the int checks.
        return Intrinsics.areEqual(this.groups, other.groups) && this.num == other.num && Intrinsics.areEqual(this.total, other.total) && this.drop == other.drop;
    }

    public final int hashCode() {
        // drop's hash is the int itself and is added last, after groups, num and total are folded
        // in with 31.
        return Integer.hashCode(this.drop) + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.num, this.groups.hashCode() * 31, 31), 31, this.total);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ScCart(groups=");
        sb.append(this.groups);
        sb.append(", num=");
        sb.append(this.num);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", drop=");
        sb.append(this.drop);
        sb.append(")");
        return sb.toString();
    }
}
