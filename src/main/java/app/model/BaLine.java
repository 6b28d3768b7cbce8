/*
 * Immutable value of five fields: name, num, price, content and thumb. equals, hashCode and
 * toString all cover every field in declaration order.
 */
package app.model;

public final class BaLine {
    public final String name;
    public final int num;
    public final String price;
    public final String content;
    public final String thumb;

    /**
     * num comes first in the parameter list, although name is the first field. None of the four
     * String arguments is checked for null before it is stored.
     */
    public BaLine(int num, String name, String price, String content, String thumb) {
        this.name = name;
        this.num = num;
        this.price = price;
        this.content = content;
        this.thumb = thumb;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BaLine)) {
            return false;
        }
        BaLine other = (BaLine) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (this.num != other.num) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.price, other.price)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.content, other.content)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.thumb, other.thumb)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode() * 31;
        result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.num, result, 31), 31, this.price),
                31, this.content);
        return this.thumb.hashCode() + result;
    }

    @Override
    public final String toString() {
        return androidx.emoji2.text.w_2.m(new StringBuilder("BaLine(name=").append(this.name).append(", num=").append(this.num)
                .append(", price=").append(this.price).append(", content=").append(this.content).append(", thumb="), this.thumb, ")");
    }
}
