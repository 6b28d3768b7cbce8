/*
 * A selectable option that pairs a value with its display label, compared and hashed by both.
 */
package app.model;

public final class PubOption {
    public final String value;
    public final String label;

    public PubOption(String value, String label) {
        this.value = value; this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.model.PubOption)) {
            return false;
        }
        app.model.PubOption pubOption = (app.model.PubOption) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, pubOption.value)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.label, pubOption.label);
    }

    @Override
    public final int hashCode() {
        // Needs both strings non-null. Example: value "a" (hash 97) and label "b" (hash 98) give
        // 97 * 31 + 98 = 3105.
        return this.label.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String str = this.value;
        String str2 = this.label;
        // The value is printed under the label v.
        StringBuilder sb = new StringBuilder("PubOption(v=");
        sb.append(str);
        sb.append(", label=");
        return androidx.emoji2.text.w_2.m(sb, str2, ")");
    }
}
