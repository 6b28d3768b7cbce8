/*
 * Holds one page of items with its page number, total and hasMore flag, and gives it value
 * equality, hashing and printing over those four fields.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class WxqFeed {
    public static final EmojiDeleter companion = new EmojiDeleter();
    public final List<WxqItem> items;
    public final boolean hasMore;
    public final int total;
    public final int page;

    /**
     * Stores the passed ArrayList reference itself, so later changes to that list show up in
     * items, equals and hashCode.
     */
    public WxqFeed(int page, int total, ArrayList items, boolean hasMore) {
        this.items = items;
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if(this != obj) {
            if(!(obj instanceof WxqFeed))
                return false;
            WxqFeed other = (WxqFeed)obj;
            List otherItems = other.items;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(items, otherItems))
                return false;
            if(page != other.page)
                return false;
            if(total != other.total)
                return false;
            // The last field decides the result directly instead of through another early return.
            result = hasMore == other.hasMore;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Seeded with the items hash times 31, then page and total go through w_2 helpers with 31.
        // Boolean.hashCode(hasMore) is added last: 1231 when true and 1237 when false.
        return Boolean.hashCode(hasMore) + androidx.emoji2.text.w_2.b(total, androidx.emoji2.text.w_2.b(page, items.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder("WxqFeed(items=");
        stringbuilder.append(items);
        stringbuilder.append(", page=");
        stringbuilder.append(page);
        stringbuilder.append(", total=");
        stringbuilder.append(total);
        stringbuilder.append(", hasMore=");
        stringbuilder.append(hasMore);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
