/*
 * Pairs a label with a value, and uses both strings for equality and hashing.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class FormRow {
    public final String label;
    public final String value;

    /**
     * Neither argument is checked, but hashCode calls label.hashCode() and value.hashCode()
     * directly, so both must be non-null before the row is hashed; equals alone copes with nulls.
     */
    public FormRow(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormRow)) {
            return false;
        }
        FormRow hdFormRow = (FormRow) obj;
        return Intrinsics.areEqual(this.label, hdFormRow.label) && Intrinsics.areEqual(this.value, hdFormRow.value);
    }

    @Override
    public final int hashCode() {
        // Computes label.hashCode() * 31 + value.hashCode(); for example, label "a" (97) and value
        // "b" (98) give 3105.
        return this.value.hashCode() + (this.label.hashCode() * 31);
    }

    public final String toString() {
        return w_2.m(new StringBuilder("HdFormRow(label=").append(this.label).append(", value="), this.value, ")");
    }
}
