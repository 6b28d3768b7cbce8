/*
 * Immutable description of one form input: name, label, type, current value, a required flag,
 * placeholder and hint text, two integer settings max and rows, and a list of BaOption choices.
 * Equality compares all ten fields in declaration order, and the hash mixes all of them, so two
 * fields built from the same data behave as one key in sets and maps.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;

public final class FormField {
    public final String name;
    public final String label;
    public final String type;
    public final String value;
    public final boolean required;
    public final String placeholder;
    public final String hint;
    public final int max;
    public final int rows;
    public final List<BaOption> options;

    /**
     * The options list is stored as given, without a copy or null check. Later changes made
     * through the caller's reference show through this object and change its equals and hashCode
     * results.
     */
    public FormField(String name, String label, String type, String value, boolean required, String placeholder, String hint, int max, int rows, ArrayList options) {
        this.name = name;
        this.label = label;
        this.type = type;
        this.value = value;
        this.required = required;
        this.placeholder = placeholder;
        this.hint = hint;
        this.max = max;
        this.rows = rows;
        this.options = options;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormField)) {
            return false;
        }
        FormField formField = (FormField) other;
        // The first mismatch returns false. Intrinsics.areEqual lets a null string match only
        // another null.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, formField.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, formField.label)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, formField.type)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, formField.value)) {
            return false;
        }
        if (this.required != formField.required) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.placeholder, formField.placeholder)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.hint, formField.hint)) {
            return false;
        }
        if (this.max != formField.max) {
            return false;
        }
        if (this.rows != formField.rows) {
            return false;
        }
        // List equality is element-wise and ordered, so the same options in a different order make
        // two fields unequal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.options, formField.options);
    }

    @Override
    public final int hashCode() {
        // name.hashCode() is called directly, so a null name throws NullPointerException here even
        // though equals accepts it.
        int hash = w_2.c(w_2.c(w_2.d(w_2.c(w_2.c(w_2.c(this.name.hashCode() * 31, 31, this.label), 31, this.type), 31, this.value), 31, this.required), 31, this.placeholder), 31, this.hint);
        // options must also be non-null, since its hashCode is called directly after max and rows
        // have been folded in.
        return this.options.hashCode() + w_2.b(this.rows, w_2.b(this.max, hash, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BaField(name=");
        sb.append(this.name);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", required=");
        sb.append(this.required);
        sb.append(", placeholder=");
        sb.append(this.placeholder);
        sb.append(", hint=");
        sb.append(this.hint);
        sb.append(", max=");
        sb.append(this.max);
        sb.append(", rows=");
        sb.append(this.rows);
        sb.append(", options=");
        // The text labels itself "BaField(", not the class name, which matters when searching
        // logs.
        return UiHelper.appendListAndString(sb, this.options, ")");
    }
}
