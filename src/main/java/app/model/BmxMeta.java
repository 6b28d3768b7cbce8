/*
 * Immutable settings record for a listing screen: an open flag, text and colour fields, category
 * and region node lists, a total count, sort options, pricing, counts, a web address and an
 * empty-state value. Equality, hashing and toString cover all thirteen fields in declaration
 * order. getSorts and sortOptions do not return the stored sort list as it is. They return a
 * filtered copy and fall back to two built-in options when nothing is left. equals and hashCode
 * still use the raw sorts field.
 */
package app.model;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BmxMeta {
    public final boolean open;
    public final String title;
    public final String desc;
    public final String color;
    public final boolean mask;
    public final List<BmxNode> cats;
    public final List<BmxNode> regions;
    public final int total;
    public final List<BmxOption> sorts;
    public final PostPricing post;
    public final MineCount counts;
    public final String webUrl;
    public final BmxEmpty empty;

    public static final ModelCompanion Companion = new ModelCompanion();

    public BmxMeta(boolean open, String title, String desc, String color,
                   boolean mask, List<BmxNode> cats, List<BmxNode> regions, int total,
                   List<BmxOption> sorts, PostPricing post, MineCount counts, String webUrl,
                   BmxEmpty empty) {
        this.open = open;
        this.title = title;
        this.desc = desc;
        this.color = color;
        this.mask = mask;
        this.cats = cats;
        this.regions = regions;
        this.total = total;
        this.sorts = sorts;
        this.post = post;
        this.counts = counts;
        this.webUrl = webUrl;
        this.empty = empty;
    }

    /** getSorts under the name the classified list reads. */
    public List<BmxOption> sortOptions() {
        return getSorts();
    }

    /**
     * Builds a new list that holds every option of sorts whose value is not exactly "near", in the
     * original order, and leaves the stored list unchanged. For sorts [near, new] it returns
     * [new]. For an empty sorts, or one that holds only "near" entries, the filtered list is
     * empty, so a fixed two-element list built from "new" and "hot" is returned instead.
     */
    public List getSorts() {
        ArrayList arr = new ArrayList();
        for (Object m : sorts) {
            if (!"near".equals(((BmxOption) m).value)) arr.add(m);
        }
        return arr.isEmpty() ? CollectionsKt.listOf(new BmxOption[]{new BmxOption("new", "推荐优先"), new BmxOption("hot", "查询最多")}) : arr;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BmxMeta)) return false;
        BmxMeta that = (BmxMeta) o;
        if (open != that.open) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(desc, that.desc)) return false;
        if (!Intrinsics.areEqual(color, that.color)) return false;
        if (mask != that.mask) return false;
        if (!Intrinsics.areEqual(cats, that.cats)) return false;
        if (!Intrinsics.areEqual(regions, that.regions)) return false;
        if (total != that.total) return false;
        if (!Intrinsics.areEqual(sorts, that.sorts)) return false;
        if (!Intrinsics.areEqual(post, that.post)) return false;
        if (!Intrinsics.areEqual(counts, that.counts)) return false;
        if (!Intrinsics.areEqual(webUrl, that.webUrl)) return false;
        if (!Intrinsics.areEqual(empty, that.empty)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields into the hash with the 31-multiplier scheme in declaration order,
        // adding total as its raw int. Every reference field is dereferenced, so hashCode needs
        // all of them non-null.
        int result = Boolean.hashCode(open);
        result = 31 * result + title.hashCode();
        result = 31 * result + desc.hashCode();
        result = 31 * result + color.hashCode();
        result = 31 * result + Boolean.hashCode(mask);
        result = 31 * result + cats.hashCode();
        result = 31 * result + regions.hashCode();
        result = 31 * result + total;
        result = 31 * result + sorts.hashCode();
        result = 31 * result + post.hashCode();
        result = 31 * result + counts.hashCode();
        result = 31 * result + webUrl.hashCode();
        result = 31 * result + empty.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BmxMeta(" +
                "open=" + open + ", " +
                "title=" + title + ", " +
                "desc=" + desc + ", " +
                "color=" + color + ", " +
                "mask=" + mask + ", " +
                "cats=" + cats + ", " +
                "regions=" + regions + ", " +
                "total=" + total + ", " +
                "sorts=" + sorts + ", " +
                "post=" + post + ", " +
                "counts=" + counts + ", " +
                "webUrl=" + webUrl + ", " +
                "empty=" + empty + ")";
    }
}
