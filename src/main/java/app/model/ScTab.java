/*
 * Immutable tab value of an int id, a name and a rec flag, with equality, hashing and text output
 * over all three.
 */
package app.model;

public final class ScTab {
    public final int id;
    public final String name;
    public final boolean rec;

    public ScTab(int id, String name, boolean rec) {
        this.id = id;
        this.name = name;
        this.rec = rec;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScTab)) {
            return false;
        }
        ScTab other = (ScTab) o;
        if (this.id != other.id) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return this.rec == other.rec;
    }

    @Override
    public final int hashCode() {
        int result = androidx.emoji2.text.w_2.c(Integer.hashCode(this.id) * 31, 31, this.name);
        return Boolean.hashCode(this.rec) + result;
    }

    @Override
    public final String toString() {
        return androidx.emoji2.text.w_2.n(new StringBuilder("ScTab(id=").append(this.id).append(", name=").append(this.name)
                .append(", rec="), this.rec, ")");
    }
}
