/*
 * Immutable triple of value, type and suffix, each required non-null, with field-wise equality,
 * hashing and a short printed form.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class ModOption {
    public final String value;
    public final String type;
    public final String suffix;

    /**
     * Fills suffix with an empty string, so ModOption("a", "b") equals ModOption("a", "b", "") and
     * hashes the same.
     */
    public ModOption(String v, String t) {
        this(v, t, "");
    }

    public ModOption(String v, String t, String s) {
        // The checks use the labels v, t and s, which is the name a null-argument error will
        // report.
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(s, "s");
        this.value = v;
        this.type = t;
        this.suffix = s;
    }

    public final int hashCode() {
        return this.suffix.hashCode() + w_2.c(this.value.hashCode() * 31, 31, this.type);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModOption)) {
            return false;
        }
        ModOption modOption = (ModOption) other;
        return Intrinsics.areEqual(this.value, modOption.value) && Intrinsics.areEqual(this.type, modOption.type) && Intrinsics.areEqual(this.suffix, modOption.suffix);
    }

    /**
     * Printed as "ModOpt(v=..., t=..., s=...)" with the short keys instead of the field names.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ModOpt(v=");
        sb.append(this.value);
        sb.append(", t=");
        sb.append(this.type);
        sb.append(", s=");
        return w_2.m(sb, this.suffix, ")");
    }
}
