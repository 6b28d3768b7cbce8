/*
 * An immutable label and value pair whose constructor rejects null for either string; equality,
 * hash and text form are built from both.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class JyKV {
    public final String label;
    public final String value;

    /**
     * Intrinsics.checkNotNullParameter throws, naming the parameter, so a pair is never built with
     * a null label or value.
     */
    public JyKV(String label, String value) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JyKV)) {
            return false;
        }
        String label = ((JyKV) obj).label;
        if (!Intrinsics.areEqual(this.label, label)) {
            return false;
        }
        String value = ((JyKV) obj).value;
        if (!Intrinsics.areEqual(this.value, value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced without guards, which the constructor's null checks allow.
        // For example, label "a" and value "b" give 97 * 31 + 98 = 3105.
        return ((this.label.hashCode() * 31) + this.value.hashCode());
    }

    @Override
    public String toString() {
        return w_2.m(new StringBuilder().append("JyKV(label=").append(this.label).append(", value="), this.value, ")");
    }
}
