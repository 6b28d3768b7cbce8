/*
 * Immutable value holder that bundles a TagItem, a TagFilter, a list of TagThread values and a
 * TagPage2. Equality, hash code and text form all walk these four fields in the order tag,
 * filters, threads, page.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TagFeedPage {
    public final TagItem tag;
    public final TagFilter filters;
    public final List<TagThread> threads;
    public final TagPage2 page;
    public static final EmojiDeleter defaultInstance = new EmojiDeleter();

    /**
     * The list is stored as passed, with no copy, so any later change the caller makes to it shows
     * through threads and changes equality and hash.
     */
    public TagFeedPage(TagItem tag, TagFilter filters, ArrayList threads, TagPage2 page) {
        this.tag = tag;
        this.filters = filters;
        this.threads = threads;
        this.page = page;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof TagFeedPage)) {
            return false;
        }

        TagFeedPage tagFeedPage1 = (TagFeedPage) o;
        TagItem tag = tagFeedPage1.tag;
        if (!Intrinsics.areEqual(this.tag, tag)) {
            return false;
        }

        if (!Intrinsics.areEqual(filters, tagFeedPage1.filters)) {
            return false;
        }

        if (!Intrinsics.areEqual(threads, tagFeedPage1.threads)) {
            return false;
        }

        if (!Intrinsics.areEqual(page, tagFeedPage1.page)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // tag, filters and page are dereferenced directly here, so unlike equals, this throws a
        // NullPointerException if any of them is null.
        int h = tag.hashCode() * 31;
        int h1 = (filters.hashCode() + h) * 31;
        int h2 = androidx.emoji2.text.w_2.f(threads, h1, 31);
        return page.hashCode() + h2;
    }

    @Override
    public final String toString() {
        return "TagFeedPage(tag=" + tag + ", filters=" + filters + ", threads=" + threads + ", page=" + page + ")";
    }
}
