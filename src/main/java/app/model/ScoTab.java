/*
 * Immutable id and name pair, with value equality on both strings.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ScoTab {
    public final String id;
    public final String name;

    /**
     * Neither string is null-checked, but hashCode calls id.hashCode() and name.hashCode()
     * directly, so both must be non-null before hashing. Example: id "a" and name "b" hash to 97 *
     * 31 + 98 = 3105.
     */
    public ScoTab(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScoTab)) return false;
        ScoTab that = (ScoTab) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        return true;
    }

    public final int hashCode() {
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder append = new StringBuilder("ScoTab(id=").append(this.id).append(", name=");
        append.append(this.name);
        append.append(")");
        return append.toString();
    }
}
