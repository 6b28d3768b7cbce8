/*
 * Immutable definition of one field on a publish form: id, key, type, title, required flag, unit,
 * placeholder, option list, a charge, and multiple and change flags. Three accessors expose title,
 * charge and change under other names, and isLocationType sorts the field by four type strings.
 * equals and hashCode both cover all eleven fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PublishField {
    public final int id;
    public final String key;
    public final String type;
    public final String title;
    public final boolean required;
    public final String unit;
    public final String placeholder;
    public final List<PubOption> options;
    public final int charge;
    public final boolean multiple;
    public final boolean change;

    /**
     * No null checks, and options is stored as the same list reference passed in, so later edits
     * to that list change equals and hashCode results.
     */
    public PublishField(int id, String key, String type, String title, boolean required, String unit, String placeholder, ArrayList options, int charge, boolean multiple, boolean change) {
        this.id = id;
        this.key = key;
        this.type = type;
        this.title = title;
        this.required = required;
        this.unit = unit;
        this.placeholder = placeholder;
        this.options = options;
        this.charge = charge;
        this.multiple = multiple;
        this.change = change;
    }

    /**
     * These three accessors have no fields of their own: label, view price and editable are read
     * from title, charge and change.
     */
    public String getLabel() { return title; }
    public int getViewPrice() { return charge; }
    public boolean getEditable() { return change; }

    /**
     * Matching is exact and case-sensitive, so a type of "Region" gives false; a null type also
     * gives false, because areEqual handles null without throwing.
     */
    public final boolean isLocationType() {
        return Intrinsics.areEqual(this.type, "title") || Intrinsics.areEqual(this.type, "region") || Intrinsics.areEqual(this.type, "address") || Intrinsics.areEqual(this.type, "video");
    }

    @Override
    public final int hashCode() {
        // The hash starts at id, walks key through placeholder, then options, charge and multiple,
        // and adds change's hash last, keeping it consistent with the fields compared in equals.
        return Boolean.hashCode(this.change) + w_2.d(w_2.b(this.charge, w_2.f(this.options, w_2.c(w_2.c(w_2.d(w_2.c(w_2.c(w_2.c(Integer.hashCode(this.id) * 31, 31, this.key), 31, this.type), 31, this.title), 31, this.required), 31, this.unit), 31, this.placeholder), 31), 31), 31, this.multiple);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PublishField)) {
            return false;
        }
        PublishField publishField = (PublishField) other;
        // An id mismatch returns false before any of the remaining ten fields are compared.
        if (this.id != publishField.id) {
            return false;
        }
        return Intrinsics.areEqual(this.key, publishField.key) && Intrinsics.areEqual(this.type, publishField.type) && Intrinsics.areEqual(this.title, publishField.title) && this.required == publishField.required && Intrinsics.areEqual(this.unit, publishField.unit) && Intrinsics.areEqual(this.placeholder, publishField.placeholder) && Intrinsics.areEqual(this.options, publishField.options) && this.charge == publishField.charge && this.multiple == publishField.multiple && this.change == publishField.change;
    }

    /**
     * Output starts with "PubField(" and prints options through the list's own toString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("PubField(id=");
        sb.append(this.id);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", required=");
        sb.append(this.required);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(", placeholder=");
        sb.append(this.placeholder);
        sb.append(", options=");
        sb.append(this.options);
        sb.append(", charge=");
        sb.append(this.charge);
        sb.append(", multiple=");
        sb.append(this.multiple);
        sb.append(", change=");
        return w_2.n(sb, this.change, ")");
    }
}
