/*
 * Small immutable pair of a display name and a code, compared and hashed on both values.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class PtSlot {
    public final String code;
    public final String name;

    public PtSlot(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /** The slot's label, as ErrandOrderFragment reads it. */
    public final String getLabel() {
        return this.name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PtSlot)) {
            return false;
        }
        PtSlot ptSlot = (PtSlot) obj;
        if (!Intrinsics.areEqual(this.name, ptSlot.name) || !Intrinsics.areEqual(this.code, ptSlot.code)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Plain 31-multiplier combination: name "a" (97) and code "b" (98) give 97 * 31 + 98 =
        // 3105. Both fields must be non-null here, since the constructor does not check them.
        return this.code.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PtSlot(name=");
        sb.append(this.name);
        sb.append(", code=");
        return w_2.m(sb, this.code, ")");
    }
}
