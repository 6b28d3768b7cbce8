/*
 * Immutable value holding a title, body text and a checked flag, with equality, hashing and a
 * printed form built over all three. Construction rejects a null title or text through Intrinsics
 * checks, so every instance carries non-null strings.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class Agreement {
    public final String title;
    public final String text;
    public final boolean checked;

    public Agreement(String title, String text, boolean checked) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        this.title = title;
        this.text = text;
        this.checked = checked;
    }

    /**
     * Falls back to a fixed bracketed title, empty text and unchecked, so a caller with no data
     * still gets a displayable item.
     */
    public Agreement() {
        this("\u300a相关条款\u300b", "", false);
    }

    public final int hashCode() {
        return Boolean.hashCode(this.checked) + w_2.c(this.title.hashCode() * 31, 31, this.text);
    }

    /**
     * Two agreements are equal only when title, text and checked all match; hashCode reads the
     * same three values, so equal agreements hash alike.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Agreement)) {
            return false;
        }
        Agreement agreement = (Agreement) other;
        return Intrinsics.areEqual(this.title, agreement.title) && Intrinsics.areEqual(this.text, agreement.text) && this.checked == agreement.checked;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PtAgreement(title=");
        sb.append(this.title);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", checked=");
        return w_2.n(sb, this.checked, ")");
    }
}
