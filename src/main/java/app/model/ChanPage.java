/*
 * Carries one page of a channel listing: its items and total count, whether more pages follow, the
 * category and sort options, a publish form and what to show when empty. Instances are plain value
 * holders with field-wise equality, and PARSER is a static PageParser attached to the type.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChanPage {
    public static final PageParser PARSER = new PageParser();
    public final String channel;
    /**
     * This is a raw List, so element types are not enforced at compile time. equals compares these
     * lists element by element.
     */
    public final List categories;
    public final ChanEmpty empty;
    public final boolean hasMore;
    public final List items;
    public final String name;
    public final ChanForm publish;
    public final List sorts;
    public final int total;

    public final String toString() {
        return "ChanPage(chan=" + this.channel + ", name=" + this.name + ", items=" + this.items + ", total=" + this.total + ", hasMore=" + this.hasMore + ", cats=" + this.categories + ", sorts=" + this.sorts + ", publish=" + this.publish + ", empty=" + this.empty + ")";
    }

    /**
     * channel, publish and empty are dereferenced directly, so all three must be non-null before
     * hashing. equals accepts nulls through Intrinsics.areEqual.
     */
    public final int hashCode() {
        return this.empty.hashCode() + ((this.publish.hashCode() + w_2.f(this.sorts, w_2.f(this.categories, w_2.d(w_2.b(this.total, w_2.f(this.items, w_2.c(this.channel.hashCode() * 31, 31, this.name), 31), 31), 31, this.hasMore), 31), 31)) * 31);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChanPage)) {
            return false;
        }
        ChanPage other2 = (ChanPage) other;
        if (!Intrinsics.areEqual(this.channel, other2.channel) || !Intrinsics.areEqual(this.name, other2.name) || !Intrinsics.areEqual(this.items, other2.items) || this.total != other2.total || this.hasMore != other2.hasMore || !Intrinsics.areEqual(this.categories, other2.categories) || !Intrinsics.areEqual(this.sorts, other2.sorts) || !Intrinsics.areEqual(this.publish, other2.publish) || !Intrinsics.areEqual(this.empty, other2.empty)) {
            return false;
        }
        return true;
    }

    /**
     * Nothing is null-checked here. The ArrayList arguments are stored as given, so later changes
     * to them show through this page.
     */
    public ChanPage(String channel, String name, ArrayList items, int total, boolean hasMore, ArrayList categories, ArrayList sorts, ChanForm publish, ChanEmpty empty) {
        this.channel = channel;
        this.name = name;
        this.items = items;
        this.total = total;
        this.hasMore = hasMore;
        this.categories = categories;
        this.sorts = sorts;
        this.publish = publish;
        this.empty = empty;
    }
}
