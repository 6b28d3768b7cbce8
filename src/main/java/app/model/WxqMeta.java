/*
 * Immutable settings record for a listing screen: an open flag, colour, title and description, an
 * lbs flag, web and post addresses, lists of post fees, top nodes, post top nodes and order
 * options, plus counts. getOrders supplies three built-in order options when the stored list is
 * empty. equals, hashCode and toString use the stored orders field as it is. So a record with an
 * empty orders list is not equal to one that holds the three defaults, although getOrders returns
 * matching content for both.
 */
package app.model;

import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WxqMeta {
    public final boolean open;
    public final String color;
    public final String title;
    public final String desc;
    public final boolean lbs;
    public final String webUrl;
    public final String postUrl;
    public final List<PostFee> postFees;
    public final List<TreeNode> tops;
    public final List<TreeNode> postTops;
    public final List<WxqOpt> orders;
    public final WxqCounts counts;

    public static final ModelCompanion Companion = new ModelCompanion();

    public WxqMeta(boolean open, String color, String title, String desc,
                   boolean lbs, String webUrl, String postUrl, List<PostFee> postFees,
                   List<TreeNode> tops, List<TreeNode> postTops, List<WxqOpt> orders, WxqCounts counts) {
        this.open = open;
        this.color = color;
        this.title = title;
        this.desc = desc;
        this.lbs = lbs;
        this.webUrl = webUrl;
        this.postUrl = postUrl;
        this.postFees = postFees;
        this.tops = tops;
        this.postTops = postTops;
        this.orders = orders;
        this.counts = counts;
    }

    /**
     * Returns the stored list itself when it has any element, so callers see the same instance.
     * Only an empty list is replaced, by a new fixed list of three options built from "top", "new"
     * and "hot". Unlike BmxMeta.getSorts, nothing is filtered out, so a list holding a single
     * option is returned unchanged.
     */
    public List<WxqOpt> getOrders() {
        return orders.isEmpty() ? CollectionsKt.listOf(new WxqOpt[]{new WxqOpt("top", "推荐"), new WxqOpt("new", "最新"), new WxqOpt("hot", "最热")}) : orders;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WxqMeta)) return false;
        WxqMeta that = (WxqMeta) o;
        if (open != that.open) return false;
        if (!Intrinsics.areEqual(color, that.color)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(desc, that.desc)) return false;
        if (lbs != that.lbs) return false;
        if (!Intrinsics.areEqual(webUrl, that.webUrl)) return false;
        if (!Intrinsics.areEqual(postUrl, that.postUrl)) return false;
        if (!Intrinsics.areEqual(postFees, that.postFees)) return false;
        if (!Intrinsics.areEqual(tops, that.tops)) return false;
        if (!Intrinsics.areEqual(postTops, that.postTops)) return false;
        if (!Intrinsics.areEqual(orders, that.orders)) return false;
        if (!Intrinsics.areEqual(counts, that.counts)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in with the 31-multiplier in declaration order, and each reference
        // field is dereferenced, so all must be non-null. Boolean.hashCode gives 1231 for true and
        // 1237 for false.
        int result = Boolean.hashCode(open);
        result = 31 * result + color.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + desc.hashCode();
        result = 31 * result + Boolean.hashCode(lbs);
        result = 31 * result + webUrl.hashCode();
        result = 31 * result + postUrl.hashCode();
        result = 31 * result + postFees.hashCode();
        result = 31 * result + tops.hashCode();
        result = 31 * result + postTops.hashCode();
        result = 31 * result + orders.hashCode();
        result = 31 * result + counts.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "WxqMeta(" +
                "open=" + open + ", " +
                "color=" + color + ", " +
                "title=" + title + ", " +
                "desc=" + desc + ", " +
                "lbs=" + lbs + ", " +
                "webUrl=" + webUrl + ", " +
                "postUrl=" + postUrl + ", " +
                "postFees=" + postFees + ", " +
                "tops=" + tops + ", " +
                "postTops=" + postTops + ", " +
                "orders=" + orders + ", " +
                "counts=" + counts + ")";
    }
}
