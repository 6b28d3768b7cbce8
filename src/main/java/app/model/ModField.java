/*
 * Describes one field as an immutable value: its key, label, type, current value, note, a date
 * flag and a list of ModOption choices. Equality covers all seven fields, with options compared as
 * lists, element by element in order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ModField {
    public final String key;
    public final String label;
    public final String type;
    public final String value;
    public final String note;
    public final boolean date;
    public final List<ModOption> options;

    /**
     * The constructor takes options before date, the reverse of the field order, and stores the
     * raw ArrayList reference under the typed List<ModOption> field without copying it.
     */
    public ModField(String key, String label, String type, String value,
                    String note, ArrayList options, boolean date) {
        this.key = key;
        this.label = label;
        this.type = type;
        this.value = value;
        this.note = note;
        this.date = date;
        this.options = options;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModField)) return false;
        ModField that = (ModField) other;
        return Intrinsics.areEqual(this.key, that.key)
                && Intrinsics.areEqual(this.label, that.label)
                && Intrinsics.areEqual(this.type, that.type)
                && Intrinsics.areEqual(this.value, that.value)
                && Intrinsics.areEqual(this.note, that.note)
                && this.date == that.date
                && Intrinsics.areEqual(this.options, that.options);
    }

    @Override
    public int hashCode() {
        int result = key.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + type.hashCode();
        // value and note may be null and then contribute 0; key, label, type and options are
        // dereferenced, so they must be non-null to hash.
        result = 31 * result + (value == null ? 0 : value.hashCode());
        result = 31 * result + (note == null ? 0 : note.hashCode());
        result = 31 * result + Boolean.hashCode(date);
        result = 31 * result + options.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ModField(key=" + key + ", label=" + label + ", type=" + type + ", value=" + value
                + ", note=" + note + ", date=" + date + ", options=" + options + ")";
    }
}
