/*
 * Immutable page of a feed: the item list, a page number, a total count, a has-more flag and a
 * follow object. The list and follow are stored as given with no null check, but hashCode calls
 * hashCode on both, so neither may be null when the feed is hashed.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class ShdFeed {
    public static final ModelCompanion INSTANCE = new ModelCompanion();
    public final List<ShdBrand> items;
    public final int page;
    public final int total;
    public final boolean hasMore;
    public final ShdFollow follow;

    /**
     * Takes an ArrayList but stores it in a List<ShdBrand> field. Because the parameter is raw,
     * element types are not checked here.
     */
    public ShdFeed(ArrayList items, int page, int total, boolean hasMore, ShdFollow follow) {
        this.items = items;
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
        this.follow = follow;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShdFeed)) return false;
        ShdFeed other = (ShdFeed) o;
        if (!Intrinsics.areEqual(this.items, other.items)) return false;
        if (this.page != other.page) return false;
        if (this.total != other.total) return false;
        if (this.hasMore != other.hasMore) return false;
        if (!Intrinsics.areEqual(this.follow, other.follow)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.items.hashCode() * 31;
        int result2 = w_2.b(this.page, result, 31);
        int result3 = w_2.b(this.total, result2, 31);
        int result4 = w_2.d(result3, 31, this.hasMore);
        return this.follow.hashCode() + result4;
    }

    @Override
    public final String toString() {
        // Built with plain concatenation, so a null items list or follow object prints as "null".
        return "ShdFeed(items=" + this.items + ", page=" + this.page + ", total=" + this.total + ", hasMore=" + this.hasMore + ", follow=" + this.follow + ")";
    }
}
