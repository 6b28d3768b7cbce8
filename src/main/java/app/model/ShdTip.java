/*
 * Immutable title-and-text pair whose constructor rejects nulls in both, letting hashCode call
 * their hashCode directly.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class ShdTip {
    public final String text;
    public final String title;

    public ShdTip(String title, String text) {
        // Both checks run before assignment, so a null argument throws and no instance is made.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        this.title = title;
        this.text = text;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShdTip)) {
            return false;
        }
        ShdTip shdTip = (ShdTip) obj;
        if (!Intrinsics.areEqual(this.title, shdTip.title) || !Intrinsics.areEqual(this.text, shdTip.text)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines as title * 31 + text: title "a" (97) and text "b" (98) give 3105, the same as
        // any other pair with those two hashes.
        return this.text.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ShdTip(title=");
        sb.append(this.title);
        sb.append(", text=");
        return w_2.m(sb, this.text, ")");
    }
}
