/*
 * Immutable pair of option lists, orders and ranges, compared and hashed by list contents.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TagFilter {
    public final List<TagFilterOpt> orders;
    public final List<TagFilterOpt> ranges;

    /**
     * Lists are stored as passed, not copied, so later changes to the caller's lists show through
     * this object and change its hash. Both must be non-null for hashCode.
     */
    public TagFilter(ArrayList orders, ArrayList ranges) {
        this.orders = orders;
        this.ranges = ranges;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TagFilter)) return false;
        TagFilter that = (TagFilter) other;
        if (!Intrinsics.areEqual(this.orders, that.orders)) return false;
        if (!Intrinsics.areEqual(this.ranges, that.ranges)) return false;
        return true;
    }

    public final int hashCode() {
        return this.ranges.hashCode() + (this.orders.hashCode() * 31);
    }

    public final String toString() {
        return "TagFilter(orders=" + this.orders + ", ranges=" + this.ranges + ")";
    }
}
