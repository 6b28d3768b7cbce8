/*
 * Immutable feed page: a tab name, banner, slide and item lists, a page number, a hasMore flag, a
 * note and order options. Besides the full constructor, a short constructor fills the banner,
 * slide and order lists with Kotlin's EmptyList and the note with an empty string. copyWith
 * rebuilds a page from an existing one, and its mask bits decide whether tab and hasMore come from
 * the source page or from the arguments. Equality and hashing span all eight fields.
 */
package app.model;

import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FeedPage {
    public final String tab;
    public final List<Banner> banners;
    public final List<Slide> slides;
    public final List<FeedItem> items;
    public final int page;
    public final boolean hasMore;
    public final String note;
    public final List<OrderOpt> orders;

    public static final ModelCompanion Companion = new ModelCompanion();

    public FeedPage(String tab, List banners, List slides,
                    List items, int page, boolean hasMore, String note, List orders) {
        this.tab = tab;
        this.banners = banners;
        this.slides = slides;
        this.items = items;
        this.page = page;
        this.hasMore = hasMore;
        this.note = note;
        this.orders = orders;
    }

    // Bit 0x10 of mask selects the default page 1.
    public FeedPage(int page, int mask, String tab, List items, boolean hasMore) {
        // banners, slides and orders all receive EmptyList.INSTANCE, and note is "". With page 5, mask 0x10
        // gives page 1 and mask 0 keeps 5. Other mask bits are ignored here.
        this(tab, EmptyList.INSTANCE, EmptyList.INSTANCE, items, (mask & 0x10) != 0 ? 1 : page, hasMore, "", EmptyList.INSTANCE);
    }

    // Mask bits 1 and 0x20 keep the tab and hasMore of the given page.
    public static FeedPage copyWith(FeedPage feed, String tab, boolean hasMore, int mask) {
        // All other fields, including the three lists, are passed by reference from feed, so the
        // copy shares them. With mask 1 the copy keeps feed.tab and takes hasMore from the
        // argument. With mask 0x21 it equals feed. With mask 0 both values come from the
        // arguments.
        return new FeedPage(
                ((mask & 1) != 0) ? feed.tab : tab, feed.banners, feed.slides,
                feed.items, feed.page, ((mask & 0x20) != 0) ? feed.hasMore : hasMore,
                feed.note, feed.orders);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedPage)) return false;
        FeedPage that = (FeedPage) o;
        if (!Intrinsics.areEqual(tab, that.tab)) return false;
        if (!Intrinsics.areEqual(banners, that.banners)) return false;
        if (!Intrinsics.areEqual(slides, that.slides)) return false;
        if (!Intrinsics.areEqual(items, that.items)) return false;
        if (page != that.page) return false;
        if (hasMore != that.hasMore) return false;
        if (!Intrinsics.areEqual(note, that.note)) return false;
        if (!Intrinsics.areEqual(orders, that.orders)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = tab.hashCode();
        result = 31 * result + banners.hashCode();
        result = 31 * result + slides.hashCode();
        result = 31 * result + items.hashCode();
        // page is mixed in as a raw int, so pages built by the short constructor with mask 0x10
        // all hash as page 1 whatever page was passed.
        result = 31 * result + page;
        result = 31 * result + Boolean.hashCode(hasMore);
        result = 31 * result + note.hashCode();
        result = 31 * result + orders.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FeedPage(" +
                "tab=" + tab + ", " +
                "banners=" + banners + ", " +
                "slides=" + slides + ", " +
                "items=" + items + ", " +
                "page=" + page + ", " +
                "hasMore=" + hasMore + ", " +
                "note=" + note + ", " +
                "orders=" + orders + ")";
    }
}
