/*
 * Immutable notice that pairs a text with a link; either may be null. equals, hashCode and
 * toString are based on the two values.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SqNotice {
    public final String text;
    public final String link;

    public final String getText() { return text; }
    public final String getLink() { return link; }

    public SqNotice(String text, String link) {
        this.text = text;
        this.link = link;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SqNotice)) return false;
        SqNotice that = (SqNotice) other;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        if (!Intrinsics.areEqual(this.link, that.link)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each null field contributes 0, so a notice with both fields null hashes to 0; text's
        // hash is multiplied by 31 before link's hash is added.
        int result = this.text == null ? 0 : this.text.hashCode();
        return (this.link == null ? 0 : this.link.hashCode()) + result * 31;
    }

    @Override
    public final String toString() {
        return "SqNotice(text=" + this.text + ", link=" + this.link + ")";
    }
}
