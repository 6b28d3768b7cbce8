/*
 * One page of guests of a given type, with its page number, total count and whether more pages
 * follow. type and items are null-checked at construction, so the later direct type.hashCode()
 * cannot fail. getList returns the same items list for the screen that reads it.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class JyList {
    public final String type;
    public final List<JyGuest> items;
    public final int page;
    public final int total;
    public final boolean hasMore;

    /** The guests on this page, as JyListActivity reads them. */
    public final List<JyGuest> getList() { return items; }

    /**
     * items is kept as passed, not copied, so the caller's list and this object share any later
     * changes.
     */
    public JyList(String type, List items, int page, int total, boolean hasMore) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(items, "items");
        this.type = type; this.items = items; this.page = page; this.total = total; this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.model.JyList)) {
            return false;
        }
        app.model.JyList jyList = (app.model.JyList) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, jyList.type)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, jyList.items)) {
            return false;
        }
        if (this.page != jyList.page) {
            return false;
        }
        if (this.total != jyList.total) {
            return false;
        }
        return this.hasMore == jyList.hasMore;
    }

    @Override
    public final int hashCode() {
        // Starts from type.hashCode() * 31, folds items, page and total through the w_2 helpers
        // with 31, and adds hasMore's Boolean hash last.
        return Boolean.hashCode(this.hasMore) + androidx.emoji2.text.w_2.b(this.total, androidx.emoji2.text.w_2.b(this.page, androidx.emoji2.text.w_2.f(this.items, this.type.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Field values are read into locals and appended in declaration order; hasMore and the
        // closing ")" go to w_2.n.
        String str = this.type;
        List list = this.items;
        int i = this.page;
        int i2 = this.total;
        boolean z = this.hasMore;
        StringBuilder sb = new StringBuilder("JyList(type=");
        sb.append(str);
        sb.append(", items=");
        sb.append(list);
        sb.append(", page=");
        sb.append(i);
        sb.append(", total=");
        sb.append(i2);
        sb.append(", hasMore=");
        return androidx.emoji2.text.w_2.n(sb, z, ")");
    }
}
