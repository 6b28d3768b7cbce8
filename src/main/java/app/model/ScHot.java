/*
 * Pairs a name string with an ScTarget as an immutable value that compares and hashes on both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ScHot {
    public final String name;
    public final ScTarget target;

    /**
     * No null checks are made; both values are stored as passed.
     */
    public ScHot(String name, ScTarget target) {
        this.name = name;
        this.target = target;
    }

    @Override // java.lang.Object
    public String toString() {
        return "ScHot(name=" + this.name + ", target=" + this.target + ")";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Both fields are dereferenced, so neither may be null. For example, name "a" hashes to
        // 97, giving 97 × 31 = 3007 plus the target's hash.
        return this.target.hashCode() + (this.name.hashCode() * 31);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScHot)) {
            return false;
        }
        ScHot scHot = (ScHot) obj;
        if (!Intrinsics.areEqual(this.name, scHot.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.target, scHot.target)) {
            return false;
        }
        return true;
    }
}
