/*
 * Pairs a value string with a label string, both required to be non-null, with equality and
 * hashing over the pair and a string form.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ValueLabel {
    public final String value;

    public final String label;

    /**
     * Returns value under the accessor name getV, which matches the constructor parameter name v.
     */
    public final String getV() { return value; }

    public ValueLabel(String v, String label) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(label, "label");
        this.value = v;
        this.label = label;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValueLabel other)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: value "1" (hash 49) and label "One" (hash 79430) give 49 * 31 + 79430 = 80949.
        int hash = this.value.hashCode() * 31;
        return this.label.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Prints with the prefix LgOpt and the key v rather than the class and field names. For
        // example, the output is LgOpt(v=1, label=One).
        StringBuilder sb = new StringBuilder("LgOpt(v=");
        sb.append(this.value);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(")");
        return sb.toString();
    }

}
