/*
 * Immutable description of one form input: name, label, input type, required flag, placeholder,
 * current value and a list of options. equals compares all seven fields in declaration order,
 * using areEqual for references and == for the flag, and hashCode draws on the same seven, so
 * inputs equal field by field hash alike.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FormInput {
    public final String name;
    public final String label;
    public final String inputType;
    public final boolean required;
    public final String placeholder;
    public final String value;
    public final List options;

    /**
     * required comes last here though it is declared fourth, so positional calls must follow this
     * parameter order. options is kept as the same list reference that was passed in, so later
     * changes to that list show through in equals and hashCode.
     */
    public FormInput(String name, String label, String inputType, String placeholder, String value, ArrayList options, boolean required) {
        this.name = name;
        this.label = label;
        this.inputType = inputType;
        this.required = required;
        this.placeholder = placeholder;
        this.value = value;
        this.options = options;
    }

    @Override
    public final int hashCode() {
        // name is hashed first and options last; both are dereferenced directly, so both must be
        // non-null when hashing.
        return this.options.hashCode() + w_2.c(w_2.c(w_2.d(w_2.c(w_2.c(this.name.hashCode() * 31, 31, this.label), 31, this.inputType), 31, this.required), 31, this.placeholder), 31, this.value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormInput)) {
            return false;
        }
        FormInput formInput = (FormInput) other;
        return Intrinsics.areEqual(this.name, formInput.name) && Intrinsics.areEqual(this.label, formInput.label) && Intrinsics.areEqual(this.inputType, formInput.inputType) && this.required == formInput.required && Intrinsics.areEqual(this.placeholder, formInput.placeholder) && Intrinsics.areEqual(this.value, formInput.value) && Intrinsics.areEqual(this.options, formInput.options);
    }

    /**
     * Output starts with "BaInput(", labels inputType as "type", and hands the options list and
     * closing text to UiHelper.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("BaInput(name=");
        sb.append(this.name);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", type=");
        sb.append(this.inputType);
        sb.append(", required=");
        sb.append(this.required);
        sb.append(", placeholder=");
        sb.append(this.placeholder);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", options=");
        return UiHelper.appendListAndString(sb, this.options, ")");
    }
}
