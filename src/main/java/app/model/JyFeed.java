/*
 * Holds one page of JyGuest items as an immutable value, together with the tab and sort strings it
 * belongs to, the page number, the total and a hasMore flag. The constructor rejects a null tab,
 * sort or items. equals, hashCode and toString cover all six fields.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class JyFeed {
    public final String tab;
    public final String sort;
    /**
     * Kept as the list passed in, not a copy. Because the constructor takes a raw List, the
     * element type is enforced only by this field's generic type.
     */
    public final List<JyGuest> items;
    public final int page;
    public final int total;
    public final boolean hasMore;

    public JyFeed(String tab, String sort, List items, int page, int total, boolean hasMore) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        Intrinsics.checkNotNullParameter(sort, "sort");
        Intrinsics.checkNotNullParameter(items, "items");
        this.tab = tab;
        this.sort = sort;
        this.items = items;
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
    }

    @Override
    public String toString() {
        return androidx.emoji2.text.w_2.n(new StringBuilder("JyFeed(tab=").append(this.tab).append(", sort=").append(this.sort).append(", items=").append(this.items).append(", page=").append(this.page).append(", total=").append(this.total).append(", hasMore="), this.hasMore, ")");
    }

    @Override
    public int hashCode() {
        // The hash starts from tab's hashCode times 31 and ends by adding
        // Boolean.hashCode(hasMore), which is 1231 for true and 1237 for false. Two feeds that
        // differ only in hasMore therefore hash exactly 6 apart.
        return Boolean.hashCode(this.hasMore) + androidx.emoji2.text.w_2.b(this.total, androidx.emoji2.text.w_2.b(this.page, androidx.emoji2.text.w_2.f(this.items, androidx.emoji2.text.w_2.c(this.tab.hashCode() * 31, 31, this.sort), 31), 31), 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JyFeed)) {
            return false;
        }
        JyFeed other = (JyFeed) obj;
        if (!Intrinsics.areEqual(this.tab, other.tab)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sort, other.sort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        if (this.page != other.page) {
            return false;
        }
        if (this.total != other.total) {
            return false;
        }
        if (this.hasMore != other.hasMore) {
            return false;
        }
        return true;
    }
}
