/*
 * Holds an immutable entry made of a label, a number, display text, a color string and an optional
 * note, with equality over all five fields. The four-argument constructor fills the note with "",
 * and displayText chooses what to show, so callers that never set text still get the number.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BmxTel {
    public final String label;
    public final String tel;
    public final String text;
    public final String color;
    /** A line shown under the label ("" when unset). */
    public final String note;

    /**
     * Shorthand for entries without a note; it passes "", so on this path the note is never null.
     */
    public BmxTel(String label, String tel, String text, String color) {
        this(label, tel, text, color, "");
    }

    /**
     * Checks label, tel, text and color for null before storing them; note is stored as given,
     * with no check.
     */
    public BmxTel(String label, String tel, String text, String color, String note) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(tel, "tel");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(color, "color");
        this.label = label;
        this.tel = tel;
        this.text = text;
        this.color = color;
        this.note = note;
    }

    // Falls back to the number when no display text is set.
    public final String displayText() {
        // isBlank treats empty and whitespace-only text alike, so text "  " shows tel, while text
        // "A" shows "A".
        return StringsKt.isBlank(this.text) ? this.tel : this.text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BmxTel)) {
            return false;
        }
        BmxTel that = (BmxTel) other;
        if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tel, that.tel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, that.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, that.note)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {

        // The seed is label's hash times 31; tel and then text are passed into the chain, each
        // with 31.
        int hashText = w_2.c(w_2.c(this.label.hashCode() * 31, 31, this.tel), 31, this.text);

        hashText = w_2.c(hashText, 31, this.note);
        // color.hashCode() is called directly, so color must be non-null for hashing; its hash is
        // added last without a further multiply.
        return this.color.hashCode() + hashText;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BmxTel(");
        builder.append("label=");
        builder.append(this.label);
        builder.append(", ");
        builder.append("tel=");
        builder.append(this.tel);
        builder.append(", ");
        builder.append("text=");
        builder.append(this.text);
        builder.append(", ");
        builder.append("color=");
        builder.append(this.color);
        builder.append(", note=");
        builder.append(this.note);
        builder.append(")");
        return builder.toString();
    }
}
