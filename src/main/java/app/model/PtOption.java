/*
 * Immutable option that pairs a value string with a label string; it is compared and hashed by
 * both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class PtOption {
    public final String value;
    public final String label;

    public PtOption(String value, String label) {
        // Only value goes through Intrinsics.checkNotNullParameter. label is stored as given.
        Intrinsics.checkNotNullParameter(value, "v");
        this.value = value;
        this.label = label;
    }

    /**
     * The output uses the "PtOpt(v=" prefix; the label and the closing ")" are passed to the w_2
     * helper.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("PtOpt(v=");
        sb.append(this.value);
        sb.append(", label=");
        return androidx.emoji2.text.w_2.m(sb, this.label, ")");
    }

    public final int hashCode() {
        // Example: a value hash of 7 and a label hash of 1 give 1 + 7*31 = 218.
        return this.label.hashCode() + (this.value.hashCode() * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PtOption)) {
            return false;
        }
        PtOption ptOption = (PtOption) obj;
        // value is compared first, and label is only checked when the values match.
        if (Intrinsics.areEqual(this.value, ptOption.value)) {
            return Intrinsics.areEqual(this.label, ptOption.label);
        }
        return false;
    }
}
