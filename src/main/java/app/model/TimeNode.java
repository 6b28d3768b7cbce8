/*
 * Immutable node holding a name, a code and a list of PtSlot entries, with equality and hashing
 * over all three.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;

public final class TimeNode {
    public final String name;
    public final String code;
    public final List<PtSlot> subItems;

    /**
     * subItems is stored as passed, with no copy or null check. hashCode calls name.hashCode() and
     * subItems.hashCode() directly, so both must be non-null.
     */
    public TimeNode(String name, String code, ArrayList subItems) {
        this.name = name;
        this.code = code;
        this.subItems = subItems;
    }

    /** The day's label and its time slots, as ErrandOrderFragment reads them. */
    public final String getLabel() {
        return this.name;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it also changes
     * this node's equality and hash.
     */
    public final List<PtSlot> getChildren() {
        return this.subItems;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeNode)) {
            return false;
        }
        TimeNode timeNode = (TimeNode) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, timeNode.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, timeNode.code)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.subItems, timeNode.subItems);
    }

    @Override
    public final int hashCode() {
        return this.subItems.hashCode() + w_2.c(this.name.hashCode() * 31, 31, this.code);
    }

    @Override
    public final String toString() {
        // The output starts "PtTime(" and labels subItems as "sub".
        StringBuilder sb = new StringBuilder("PtTime(name=");
        sb.append(this.name);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", sub=");
        return UiHelper.appendListAndString(sb, this.subItems, ")");
    }
}
