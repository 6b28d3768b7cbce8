/*
 * Immutable store value of an int v, a label and a certified flag, with equality, hashing and text
 * output over all three.
 */
package app.model;

public final class ZpStore {
    public final int v;
    public final String label;
    public final boolean certified;

    public ZpStore(int v, String label, boolean certified) {
        this.v = v;
        this.label = label;
        this.certified = certified;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ZpStore)) {
            return false;
        }
        ZpStore other = (ZpStore) o;
        if (this.v != other.v) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        return this.certified == other.certified;
    }

    @Override
    public final int hashCode() {
        int result = androidx.emoji2.text.w_2.c(Integer.hashCode(this.v) * 31, 31, this.label);
        return Boolean.hashCode(this.certified) + result;
    }

    @Override
    public final String toString() {
        return androidx.emoji2.text.w_2.n(new StringBuilder("ZpStore(v=").append(this.v).append(", label=").append(this.label)
                .append(", certified="), this.certified, ")");
    }
}
