/*
 * Holds a field description as final fields: key, label, type, a required flag, a max number, note
 * and unit texts, a list of ChannelOption choices, one value, a list of string values and content.
 * The fields are compared, hashed and printed one by one, and getPics hands out the values list.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelField {
    /**
     * hashCode calls key.hashCode() and content.hashCode() directly, so both must be non-null
     * before an instance is hashed, even though no argument is checked when the object is built.
     */
    public final String key;
    public final String label;
    public final String type;
    public final boolean required;
    public final int max;
    public final String note;
    public final String unit;
    public final List<ChannelOption> options;
    public final String value;
    public final List<String> values;

    /** The pictures an image field already holds, as ChannelPublishActivity reads them. */
    public final List<String> getPics() { return values; }
    public final String content;

    /**
     * Fields are assigned in parameter order with no null checks; the two list parameters are
     * typed ArrayList while the fields are plain List.
     */
    public ChannelField(String key, String label, String type, boolean required, int max, String note, String unit, ArrayList options, String value, ArrayList values, String content) {
        this.key = key;
        this.label = label;
        this.type = type;
        this.required = required;
        this.max = max;
        this.note = note;
        this.unit = unit;
        // options and values keep the very lists passed in, not copies, so later changes a caller
        // makes to those lists show up here and shift equals and hashCode results.
        this.options = options;
        this.value = value;
        this.values = values;
        this.content = content;
    }

    /**
     * Compares all eleven fields: required and max with ==, the rest through Intrinsics.areEqual,
     * which treats two nulls as equal and otherwise calls equals, so the two lists match element
     * by element.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelField)) {
            return false;
        }
        ChannelField chanField = (ChannelField) obj;
        return Intrinsics.areEqual(this.key, chanField.key) && Intrinsics.areEqual(this.label, chanField.label) && Intrinsics.areEqual(this.type, chanField.type) && this.required == chanField.required && this.max == chanField.max && Intrinsics.areEqual(this.note, chanField.note) && Intrinsics.areEqual(this.unit, chanField.unit) && Intrinsics.areEqual(this.options, chanField.options) && Intrinsics.areEqual(this.value, chanField.value) && Intrinsics.areEqual(this.values, chanField.values) && Intrinsics.areEqual(this.content, chanField.content);
    }

    /**
     * Folds the fields in declaration order, starting from key.hashCode() times 31 and passing the
     * running value, the constant 31 and each next field through nested w_2 calls; content's hash
     * is added last, outside the nesting.
     */
    public final int hashCode() {
        return this.content.hashCode() + w_2.f(this.values, w_2.c(w_2.f(this.options, w_2.c(w_2.c(w_2.b(this.max, w_2.d(w_2.c(w_2.c(this.key.hashCode() * 31, 31, this.label), 31, this.type), 31, this.required), 31), 31, this.note), 31, this.unit), 31), 31, this.value), 31);
    }

    /**
     * Writes every field in declaration order as name=value pairs; w_2.m receives the builder,
     * content and the closing parenthesis.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChanField(key=");
        sb.append(this.key);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", required=");
        sb.append(this.required);
        sb.append(", max=");
        sb.append(this.max);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(", options=");
        sb.append(this.options);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", values=");
        sb.append(this.values);
        sb.append(", content=");
        return w_2.m(sb, this.content, ")");
    }
}
