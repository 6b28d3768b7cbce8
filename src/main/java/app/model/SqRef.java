/*
 * Immutable pairing of a name with an int sq, compared and hashed on both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SqRef {
    public final String name;
    public final int sq;

    public SqRef() {
        // The no-argument form delegates to the main constructor with an empty name and zero.
        this("", 0);
    }

    public SqRef(String name, int sq) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.sq = sq;
        this.name = name;
    }

    public String toString() {
        return "SqRef(sq=" + this.sq + ", name=" + this.name + ")";
    }

    public int hashCode() {
        // Example: sq 2 and name "a" give 2*31 + 97 = 159.
        return (Integer.hashCode(this.sq) * 31) + this.name.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SqRef)) {
            return false;
        }
        SqRef sqRef = (SqRef) obj;
        return this.sq == sqRef.sq && Intrinsics.areEqual(this.name, sqRef.name);
    }
}
