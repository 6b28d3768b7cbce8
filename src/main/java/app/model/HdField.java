/*
 * Immutable description of one form field, carrying an id, a label, a type, a tip, required and
 * state flags, and a sort value. equals, hashCode and toString each read all seven fields in the
 * constructor's parameter order, so instances act as plain values.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class HdField {
    public final int id;
    public final String label;
    public final int sort;
    public final String tip;
    public final String type;
    public final boolean required;
    public final boolean state;

    /** The field's label, as HdDetailActivity reads it. */
    public final String getName() { return label; }

    /**
     * Every field takes part, including tip and sort, so two fields that differ only in sort are
     * unequal. A null label, type or tip matches only another null through Intrinsics.areEqual.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HdField)) {
            return false;
        }
        HdField hdField = (HdField) obj;
        if (this.id != hdField.id || !Intrinsics.areEqual(this.label, hdField.label) || !Intrinsics.areEqual(this.type, hdField.type) || this.required != hdField.required || !Intrinsics.areEqual(this.tip, hdField.tip) || this.state != hdField.state || this.sort != hdField.sort) {
            return false;
        }
        return true;
    }

    /**
     * Starts from id times 31, passes label, type, required, tip and state in turn to the helper
     * calls with 31, and adds sort's hash last; these are exactly the fields equals compares.
     */
    public final int hashCode() {
        return Integer.hashCode(this.sort) + w_2.d(w_2.c(w_2.d(w_2.c(w_2.c(Integer.hashCode(this.id) * 31, 31, this.label), 31, this.type), 31, this.required), 31, this.tip), 31, this.state);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HdField(id=");
        sb.append(this.id);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", required=");
        sb.append(this.required);
        sb.append(", tip=");
        sb.append(this.tip);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", sort=");
        return w_2.l(sb, this.sort, ")");
    }

    public HdField(int id, String label, String type, boolean required, String tip, boolean state, int sort) {
        this.id = id;
        this.label = label;
        this.type = type;
        this.required = required;
        this.tip = tip;
        this.state = state;
        this.sort = sort;
    }
}
