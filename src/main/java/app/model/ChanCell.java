/*
 * Immutable cell of a label, a type, a value string and a list of picture strings, with value
 * equality and hashing over all four fields.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChanCell {
    public final String label;
    public final String type;
    public final String value;
    public final List<String> pics;

    /**
     * Stores the given list itself without copying, so later changes the caller makes to it show
     * through pics and alter the results of equals and hashCode.
     */
    public ChanCell(String label, String type, String value, ArrayList pics) {
        this.label = label;
        this.type = type;
        this.value = value;
        this.pics = pics;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChanCell)) return false;
        ChanCell that = (ChanCell) o;
        if (!Intrinsics.areEqual(label, that.label)) return false;
        if (!Intrinsics.areEqual(type, that.type)) return false;
        if (!Intrinsics.areEqual(value, that.value)) return false;
        if (!Intrinsics.areEqual(pics, that.pics)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Equal cells give equal hashes because each field feeds the 31-multiplier chain in the
        // same order that equals checks them.
        int result = label.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + value.hashCode();
        result = 31 * result + pics.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ChanCell(" +
                "label=" + label + ", " +
                "type=" + type + ", " +
                "value=" + value + ", " +
                "pics=" + pics + ")";
    }
}
