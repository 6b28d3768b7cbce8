/*
 * Pairs an action value v with a display label and a danger flag, all immutable. The constructor
 * rejects a null v or label, and equals, hashCode and toString cover the three fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class HdAct {
    public final String v;
    public final String label;
    public final boolean danger;

    /**
     * danger is a primitive, so only the two strings go through Intrinsics.checkNotNullParameter.
     */
    public HdAct(String v, String label, boolean danger) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(label, "label");
        this.v = v;
        this.label = label;
        this.danger = danger;
    }

    /** The action's value under the name ClickAction reads. */
    public final String getKey() {
        return this.v;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HdAct)) {
            return false;
        }
        HdAct hdAct = (HdAct) o;
        if (!Intrinsics.areEqual(this.v, hdAct.v)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, hdAct.label)) {
            return false;
        }
        return this.danger == hdAct.danger;
    }

    @Override
    public final int hashCode() {
        // v.hashCode() is called directly because the constructor has already rejected a null v.
        // Boolean.hashCode(danger) adds 1231 when danger is true and 1237 when it is false.
        return Boolean.hashCode(this.danger) + w_2.c(this.v.hashCode() * 31, 31, this.label);
    }

    @Override
    public final String toString() {
        // Labels match the field names, starting with v=.
        StringBuilder sb = new StringBuilder("HdAct(v=");
        sb.append(this.v);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", danger=");
        return w_2.n(sb, this.danger, ")");
    }
}
