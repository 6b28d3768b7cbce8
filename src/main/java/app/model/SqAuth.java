/*
 * Immutable value holder for two boolean flags, whose equality, hash code and text form are all
 * derived from both fields.
 */
package app.model;

public final class SqAuth {
    public final boolean rz;
    public final boolean card;

    public SqAuth(boolean rz, boolean card) {
        this.rz = rz;
        this.card = card;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof SqAuth)) {
                return false;
            }

            SqAuth sqAuth1 = (SqAuth) o;
            boolean rz = sqAuth1.rz;
            if (this.rz == rz) {
                return this.card == sqAuth1.card;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the hash of rz, plus the hash of card, so swapped flags such as
        // (true,false) and (false,true) give different codes.
        int h = Boolean.hashCode(rz) * 31;
        return Boolean.hashCode(card) + h;
    }

    @Override
    public final String toString() {
        return "SqAuth(rz=" + rz + ", card=" + card + ")";
    }
}
