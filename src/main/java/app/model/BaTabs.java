/*
 * Immutable value that pairs a list of CountedTab entries with a current string; equals, hashCode
 * and toString all read both fields.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BaTabs {
    public final List<CountedTab> items;
    public final String current;

    /**
     * The parameters come current first and then items, while the fields and toString put items
     * first; both must be non-null.
     */
    public BaTabs(String current, List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(current, "current");
        this.items = items;
        this.current = current;
    }

    public final String toString() {
        return "BaTabs(items=" + this.items + ", current=" + this.current + ")";
    }

    public final int hashCode() {
        // Example: an items hash of 2 and a current hash of 5 give 5 + 2*31 = 67.
        return this.current.hashCode() + (this.items.hashCode() * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaTabs)) {
            return false;
        }
        BaTabs baTabs = (BaTabs) obj;
        if (Intrinsics.areEqual(this.items, baTabs.items)) {
            return Intrinsics.areEqual(this.current, baTabs.current);
        }
        return false;
    }
}
