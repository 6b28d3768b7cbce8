/*
 * Immutable value-and-label pair whose equality and hash both depend on the two strings, so equal
 * pairs always hash alike.
 */
package app.model;

import androidx.emoji2.text.w_2;

public final class BmxOption {
    public final String value;
    public final String label;

    public BmxOption(String value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BmxOption)) {
            return false;
        }
        BmxOption bmxOption = (BmxOption) other;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.value, bmxOption.value)) {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.label, bmxOption.label);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here; for example, value "a" (hash 97) and label "b" (hash
        // 98) give 98 + 97 * 31 = 3105.
        return this.label.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BmxOpt(v=");
        sb.append(this.value);
        sb.append(", label=");
        return w_2.m(sb, this.label, ")");
    }
}
