/*
 * Immutable page of ShdComment items with its page number, total count and a hasMore flag. equals,
 * hashCode and toString cover all four fields.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShdComments {
    public final List<ShdComment> items;
    public final int page;
    public final int total;
    public final boolean hasMore;

    /**
     * Parameter order is page, total, items, hasMore, unlike the field order, so positional
     * callers must pass the list third. The list is stored as passed and must be non-null for
     * hashCode, which calls items.hashCode().
     */
    public ShdComments(int page, int total, ArrayList items, boolean hasMore) {
        this.items = items;
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShdComments)) return false;
        ShdComments that = (ShdComments) other;
        if (!Intrinsics.areEqual(this.items, that.items)) return false;
        if (this.page != that.page) return false;
        if (this.total != that.total) return false;
        if (this.hasMore != that.hasMore) return false;
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.hasMore) + androidx.emoji2.text.w_2.b(this.total, androidx.emoji2.text.w_2.b(this.page, this.items.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder append = new StringBuilder("ShdComments(items=").append(this.items).append(", page=").append(this.page).append(", total=").append(this.total).append(", hasMore=");
        append.append(this.hasMore);
        append.append(")");
        return append.toString();
    }

    /**
     * Static ModelCompanion instance, created when the class is initialised.
     */
    public static final ModelCompanion Companion = new ModelCompanion();
}
