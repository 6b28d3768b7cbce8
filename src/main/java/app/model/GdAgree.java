/*
 * Immutable value holding an agreement's need flag, text, title and checked state. Equality,
 * hashing and the text form are all driven by those same four fields, so two instances built from
 * equal values compare and hash alike and can serve as map keys or list-diff items.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class GdAgree {
    public final boolean checked;
    public final boolean need;
    public final String text;
    public final String title;

    public GdAgree(boolean need, String text, String title, boolean checked) {
        this.need = need;
        this.text = text;
        this.title = title;
        this.checked = checked;
    }

    /** Whether the agreement row is shown: the same flag as need. */
    public final boolean getEnabled() {
        return need;
    }

    /**
     * Fields are checked in constructor order, and text and title go through Intrinsics.areEqual,
     * so two null texts count as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GdAgree)) {
            return false;
        }
        GdAgree gdAgree = (GdAgree) obj;
        if (this.need != gdAgree.need || !Intrinsics.areEqual(this.text, gdAgree.text) || !Intrinsics.areEqual(this.title, gdAgree.title) || this.checked != gdAgree.checked) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.checked) + w_2.c(w_2.c(Boolean.hashCode(this.need) * 31, 31, this.text), 31, this.title);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GdAgree(need=");
        sb.append(this.need);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", checked=");
        return w_2.n(sb, this.checked, ")");
    }
}
