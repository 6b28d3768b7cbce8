/*
 * Immutable value holding an id, a name and an int dateline, with equality and hashing over all
 * three.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ShangquanNewbd {
    public final int id;
    public final String name;
    public final int dateline;

    public String toString() {
        return "ShangquanNewbd(id=" + this.id + ", name=" + this.name + ", dateline=" + this.dateline + ")";
    }

    public int hashCode() {
        return (((Integer.hashCode(this.id) * 31) + this.name.hashCode()) * 31) + Integer.hashCode(this.dateline);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShangquanNewbd)) {
            return false;
        }
        ShangquanNewbd shangquanNewbd = (ShangquanNewbd) obj;
        return this.id == shangquanNewbd.id && Intrinsics.areEqual(this.name, shangquanNewbd.name) && this.dateline == shangquanNewbd.dateline;
    }

    /**
     * Argument order is id, dateline, name, unlike the field and toString order, so the two int
     * arguments are easy to swap without a compile error.
     */
    public ShangquanNewbd(int id, int dateline, String name) {
        this.id = id;
        this.name = name;
        this.dateline = dateline;
    }
}
