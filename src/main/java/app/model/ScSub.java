/*
 * Immutable pairing of an int id and a name with an ScTarget and a raw list of cells, compared and
 * hashed field by field in the order id, name, target, cells.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ScSub {
    /**
     * Raw List, so the element type is not checked at compile time. It holds the caller's
     * ArrayList itself, not a copy.
     */
    public final List cells;
    public final int id;
    public final String name;
    public final ScTarget target;

    public ScSub(int id, String name, ScTarget target, ArrayList cells) {
        this.id = id;
        this.name = name;
        this.target = target;
        this.cells = cells;
    }

    @Override
    public String toString() {
        return "ScSub(id=" + this.id + ", name=" + this.name + ", target=" + this.target + ", cells=" + this.cells + ")";
    }

    @Override
    public int hashCode() {
        // Dereferences name, target and cells, so all three must be non-null to hash.
        return (((((Integer.hashCode(this.id) * 31) + this.name.hashCode()) * 31) + this.target.hashCode()) * 31) + this.cells.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScSub)) {
            return false;
        }
        ScSub scSub = (ScSub) obj;
        return this.id == scSub.id && Intrinsics.areEqual(this.name, scSub.name) && Intrinsics.areEqual(this.target, scSub.target) && Intrinsics.areEqual(this.cells, scSub.cells);
    }
}
