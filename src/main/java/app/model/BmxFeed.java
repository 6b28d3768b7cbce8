/*
 * Immutable value holder for one page of a feed: an item list, the page number, a total, a flag
 * for further pages and a note, with field-by-field equals, hashCode and toString.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class BmxFeed {

    public final List<BmxItem>    items;
    public final int              page;
    public final int              total;
    public final boolean           hasMore;

    public final String          note;

    /**
     * The parameter order (page, total, note, items, hasMore) differs from the field order, so
     * positional callers must follow this list. The list is stored by reference, so later changes
     * made through it show up in this feed's equals and hashCode.
     */
    public BmxFeed(int page, int total, String note, ArrayList items, boolean hasMore) {
        this.items = items;
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
        this.note = note;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BmxFeed)) {
            return false;
        }
        BmxFeed other = (BmxFeed) o;
        List otherItems = other.items;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the item
        // lists are compared element by element.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, otherItems)) {
            return false;
        }
        if (page != other.page) {
            return false;
        }
        if (total != other.total) {
            return false;
        }
        if (hasMore != other.hasMore) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(note, other.note)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash covers the same five fields that equals compares, so equal feeds hash alike;
        // any field added to equals belongs here too.
        int h0 = items.hashCode() * 31;
        int h1 = androidx.emoji2.text.w_2.b(this.page, h0, 31);
        int h2 = androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(total, h1, 31), 31, this.hasMore);
        return note.hashCode() + h2;
    }

    @Override
    public final String toString() {
        return androidx.emoji2.text.w_2.m(new StringBuilder("BmxFeed(items=").append(items).append(", page=").append(page).append(", total=").append(total).append(", hasMore=").append(hasMore).append(", note="), note, ")");
    }
}
