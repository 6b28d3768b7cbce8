/*
 * Holds a title and a text, both passed through Checks.notNullParam, with value-style equals,
 * hashCode and toString.
 */
package app.model;

import util.Checks;

public final class ScoTip {
    public final String title;
    public final String text;

    public ScoTip(String title, String text) {
        Checks.notNullParam(title, "title");
        Checks.notNullParam(text, "text");
        this.title = title;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoTip)) {
            return false;
        }
        ScoTip scoTip = (ScoTip) obj;
        return Checks.areEqual(this.title, scoTip.title) && Checks.areEqual(this.text, scoTip.text);
    }

    @Override
    public final int hashCode() {
        // With title "a" (hash 97) and text "b" (hash 98), the result is 97 * 31 + 98 = 3105.
        return this.text.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScoTip(title=");
        sb.append(this.title);
        sb.append(", text=");
        return androidx.emoji2.text.w_2.m(sb, this.text, ")");
    }
}
