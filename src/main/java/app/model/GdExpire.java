/*
 * Holds an expiry as an immutable timestamp, display text and over flag, compared, hashed and
 * printed over all three.
 */
package app.model;

public final class GdExpire {
    public final long timestamp;
    public final String text;
    public final boolean over;

    /** The expiry line as GdActivity's header shows it. */
    public final String getTotal() { return text; }

    /**
     * text is not checked for null; equals still copes with null through Intrinsics.areEqual.
     */
    public GdExpire(long timestamp, String text, boolean over) {
        this.timestamp = timestamp;
        this.text = text;
        this.over = over;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GdExpire)) {
            return false;
        }
        GdExpire gd = (GdExpire) other;
        if (this.timestamp != gd.timestamp || !kotlin.jvm.internal.Intrinsics.areEqual(this.text, gd.text) || this.over != gd.over) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so timestamp 0 seeds 0; text is folded in
        // next, and over's Boolean hash is added last.
        return Boolean.hashCode(this.over) + androidx.emoji2.text.w_2.c(Long.hashCode(this.timestamp) * 31, 31, this.text);
    }

    public final String toString() {
        return "GdExpire(ts=" + this.timestamp + ", text=" + this.text + ", over=" + this.over + ")";
    }
}
