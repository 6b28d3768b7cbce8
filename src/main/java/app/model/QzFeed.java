/*
 * Holds one page of QzPost items for a tab, with a page number, a total and a more-pages flag, as
 * final fields.
 */
package app.model;

import androidx.emoji2.text.DataClassHelper;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class QzFeed {
    public static final ModelCompanion INSTANCE = new ModelCompanion();
    public final String tab;
    public final ArrayList<QzPost> items;
    public final int page;
    public final int total;
    public final boolean hasMore;

    /**
     * Parameter order (page, total, tab, items, hasMore) differs from the field order that equals,
     * hashCode and toString follow; swapping page and total at a call site still compiles but
     * stores them crosswise.
     */
    public QzFeed(int page, int total, String tab, ArrayList items, boolean hasMore) {
        this.tab = tab;
        this.items = items;
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QzFeed)) {
            return false;
        }
        QzFeed qzFeed = (QzFeed) obj;
        if (!Intrinsics.areEqual(this.tab, qzFeed.tab)) {
            return false;
        }
        // items is compared with List.equals, element by element in order, which relies on
        // QzPost's own equals.
        if (!Intrinsics.areEqual(this.items, qzFeed.items)) {
            return false;
        }
        if (this.page != qzFeed.page) {
            return false;
        }
        if (this.total != qzFeed.total) {
            return false;
        }
        if (this.hasMore != qzFeed.hasMore) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode adds 1231 for true and 1237 for false as the last step; tab.hashCode()
        // is called directly, so tab must be non-null.
        return Boolean.hashCode(this.hasMore) + DataClassHelper.hashInt(this.total, DataClassHelper.hashInt(this.page, DataClassHelper.hashList(this.items, this.tab.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QzFeed(tab=");
        sb.append(this.tab);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", hasMore=");
        return DataClassHelper.finishBoolean(sb, this.hasMore, ")");
    }
}
