/*
 * Plain holder of a name and three ordered strings, with value equality over all four fields and a
 * matching hashCode and toString.
 */
package app.model;

public final class GdScale {
    public final String name;
    public final String first;
    public final String second;
    public final String third;

    /**
     * Parameters map by position, not by name: scale goes to name, middle to first, bottom to
     * second and high to third.
     */
    public GdScale(String scale, String middle, String bottom, String high) {
        this.name = scale; this.first = middle; this.second = bottom; this.third = high;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.model.GdScale)) {
            return false;
        }
        app.model.GdScale gdScale = (app.model.GdScale) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, gdScale.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.first, gdScale.first)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.second, gdScale.second)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.third, gdScale.third);
    }

    @Override
    public final int hashCode() {
        // name and third are dereferenced directly, so hashCode throws if either is null, though
        // equals accepts nulls through areEqual.
        return this.third.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(this.name.hashCode() * 31, 31, this.first), 31, this.second);
    }

    @Override
    public final String toString() {
        return androidx.emoji2.text.w_2.m(new StringBuilder("GdScale(name=").append(this.name).append(", first=").append(this.first)
                .append(", second=").append(this.second).append(", third="), this.third, ")");
    }
}
