/*
 * Immutable value holding an on flag, a text and a url, with value equality, a hash built from the
 * same three fields and a readable toString.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Announce {
    public final boolean on;
    public final String text;
    public final String url;

    /**
     * Arguments come as text, url, on, unlike the field order. A null text or url is rejected
     * before any field is set, so hashCode can call url.hashCode() without a null check.
     */
    public Announce(String text, String url, boolean on) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(url, "url");
        this.on = on;
        this.text = text;
        this.url = url;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Announce)) return false;
        Announce that = (Announce) other;
        if (this.on != that.on) return false;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        return true;
    }

    public final int hashCode() {
        return this.url.hashCode() + androidx.emoji2.text.w_2.c(Boolean.hashCode(this.on) * 31, 31, this.text);
    }

    public final String toString() {
        StringBuilder append = new StringBuilder("Announce(on=").append(this.on).append(", text=").append(this.text).append(", url=");
        append.append(this.url);
        append.append(")");
        return append.toString();
    }
}
