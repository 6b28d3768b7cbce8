/*
 * Pairs a key with a name as an immutable value that equals another exactly when both strings
 * match, nulls included.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ScOrder {
    public final String key;
    public final String name;

    public ScOrder(String key, String name) {
        this.key = key;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScOrder)) return false;
        ScOrder that = (ScOrder) other;
        return Intrinsics.areEqual(this.key, that.key)
                && Intrinsics.areEqual(this.name, that.name);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the key's hash plus the name's hash, and both strings must be
        // non-null here.
        int result = key.hashCode();
        result = 31 * result + name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ScOrder(key=" + key + ", name=" + name + ")";
    }
}
