/*
 * Immutable holder for a title, a body text and a call-to-action label, each rejected at
 * construction if null. Equality, hashing and the string form all cover exactly these three
 * strings, so two instances built from equal strings are interchangeable.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class BmxEmpty {
    public final String cta;
    public final String text;
    public final String title;

    /**
     * All three arguments are checked before any field is set, so a null fails here rather than
     * later in hashCode, which calls cta.hashCode() and title.hashCode() directly.
     */
    public BmxEmpty(String title, String text, String cta) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(cta, "cta");
        this.title = title;
        this.text = text;
        this.cta = cta;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BmxEmpty)) {
            return false;
        }
        BmxEmpty bmxEmpty = (BmxEmpty) obj;
        if (!Intrinsics.areEqual(this.title, bmxEmpty.title) || !Intrinsics.areEqual(this.text, bmxEmpty.text) || !Intrinsics.areEqual(this.cta, bmxEmpty.cta)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with title's hash times 31, folds in text, then adds cta's hash last without a
        // further multiply.
        return this.cta.hashCode() + w_2.c(this.title.hashCode() * 31, 31, this.text);
    }

    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("BmxEmpty(title=").append(this.title).append(", text=").append(this.text).append(", cta="), this.cta, ")");
    }
}
