/*
 * Holds a label, value and colour string as immutable fields, with value-based equals, hashCode
 * and toString over all three.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class MyPageLine {
    public final String label;
    public final String value;
    public final String color;

    /**
     * No argument is null-checked; equals and toString accept nulls, but hashCode does not.
     */
    public MyPageLine(String label, String value, String color) {
        this.label = label;
        this.value = value;
        this.color = color;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyPageLine)) {
            return false;
        }
        MyPageLine myPageLine = (MyPageLine) o;
        if (!Intrinsics.areEqual(this.label, myPageLine.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, myPageLine.value)) {
            return false;
        }
        // color is compared last, through the null-tolerant Intrinsics.areEqual.
        return Intrinsics.areEqual(this.color, myPageLine.color);
    }

    @Override
    public final int hashCode() {
        // label.hashCode() and color.hashCode() are called directly, so hashing needs both to be
        // non-null. value is passed into w_2.c.
        return this.color.hashCode() + w_2.c(this.label.hashCode() * 31, 31, this.value);
    }

    @Override
    public final String toString() {
        // Labels match the field names, in declaration order.
        StringBuilder sb = new StringBuilder("MyPageLine(label=");
        sb.append(this.label);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", color=");
        return w_2.m(sb, this.color, ")");
    }
}
