/*
 * Carries three non-null strings, title, text and cta, and compares, hashes and prints them
 * together as one value.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class ChanEmpty {
    /**
     * Each argument is checked before any field is set, so a null throws NullPointerException
     * naming that parameter and no half-built object is left behind.
     */
    public ChanEmpty(String title, String text, String cta) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(cta, "cta");
        this.title = title; this.text = text; this.cta = cta;
    }

    public final String title;
    public final String text;
    public final String cta;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChanEmpty)) {
            return false;
        }
        ChanEmpty other = (ChanEmpty) o;
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(cta, other.cta)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Because the constructor rejects nulls, the direct hashCode calls on title and cta cannot
        // fail here.
        int hash = w_2.c(title.hashCode() * 31, 31, text);
        return cta.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("ChanEmpty(title=").append(title).append(", text=").append(text)
                .append(", cta="), cta, ")");
    }
}
