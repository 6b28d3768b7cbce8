/*
 * Immutable value pairing two flags, on and checked, with two strings, text and content. It is
 * compared, hashed and printed field by field.
 */
package app.model;

public final class BrandAgreement {
    public final boolean on;
    public final String text;
    public final String content;
    public final boolean checked;

    public BrandAgreement(boolean on, String text, String content, boolean checked) {
        this.on = on;
        this.text = text;
        this.content = content;
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BrandAgreement)) {
            return false;
        }
        BrandAgreement other = (BrandAgreement) o;
        if (this.on != other.on) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.content, other.content)) {
            return false;
        }
        return this.checked == other.checked;
    }

    @Override
    public final int hashCode() {
        int result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Boolean.hashCode(this.on) * 31, 31, this.text), 31, this.content);
        return Boolean.hashCode(this.checked) + result;
    }

    @Override
    public final String toString() {
        return androidx.emoji2.text.w_2.n(new StringBuilder("BrandAgreement(on=").append(this.on).append(", text=").append(this.text)
                .append(", content=").append(this.content).append(", checked="), this.checked, ")");
    }
}
