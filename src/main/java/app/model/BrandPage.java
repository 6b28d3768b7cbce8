/*
 * Holds one immutable page of results: a list of BrandCard items, an Integer-to-Integer count map,
 * paging numbers (page, pageSize, total, hasMore), several flags and ints, and the strings kw and
 * attendUrl. The constructor rejects null for the four reference fields before storing anything.
 * equals, hashCode and toString all walk the fourteen instance fields in declaration order, so a
 * field added to one of them must be added to all three. Two snake-case getters return hasMore and
 * canAttend unchanged.
 */
package app.model;

import androidx.emoji2.text.w_2;

import java.util.List;
import java.util.Map;

public final class BrandPage {
    /**
     * One static ModelCompanion instance, created when the class loads. It plays no part in
     * equals, hashCode or toString.
     */
    public static final ModelCompanion Companion = new ModelCompanion();

    public final boolean isAdmin;

    public final boolean canAttend;

    public final int oneBid;

    public final boolean canDelete;

    public final int status;

    public final String kw;

    public final int all;

    /**
     * Compared through Map equality. Two pages match only when every key maps to an equal value,
     * whatever order the entries iterate in.
     */
    public final Map<Integer, Integer> counts;

    /**
     * List equality is order-sensitive, so the same cards in a different order make two pages
     * unequal.
     */
    public final List<BrandCard> items;

    public final int page;

    public final int pageSize;

    public final int total;

    public final boolean hasMore;

    public final String attendUrl;

    /** hasMore and canAttend under the names the brand list loader reads. */
    public final boolean getHas_more() {
        return hasMore;
    }

    public final boolean getCan_attend() {
        return canAttend;
    }

    /**
     * The raw Map and List parameters are stored as given, not copied. kw, counts, items and
     * attendUrl go through checkNotNullParameter, which throws on null. The ten primitive fields
     * need no check and get no range check.
     */
    public BrandPage(boolean isAdmin, boolean canAttend, int oneBid, boolean canDelete, int status, String kw, int all, Map counts, List items, int page, int pageSize, int total, boolean hasMore, String attendUrl) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kw, "kw");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(counts, "counts");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attendUrl, "attendUrl");
        this.isAdmin = isAdmin;
        this.canAttend = canAttend;
        this.oneBid = oneBid;
        this.canDelete = canDelete;
        this.status = status;
        this.kw = kw;
        this.all = all;
        this.counts = counts;
        this.items = items;
        this.page = page;
        this.pageSize = pageSize;
        this.total = total;
        this.hasMore = hasMore;
        this.attendUrl = attendUrl;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity shortcut skips all fourteen comparisons when an object is compared with
        // itself.
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrandPage)) {
            return false;
        }
        BrandPage that = (BrandPage) other;
        if (this.isAdmin != that.isAdmin) {
            return false;
        }
        if (this.canAttend != that.canAttend) {
            return false;
        }
        if (this.oneBid != that.oneBid) {
            return false;
        }
        if (this.canDelete != that.canDelete) {
            return false;
        }
        if (this.status != that.status) {
            return false;
        }
        // areEqual is a null-safe equals. Because the constructor already rejects null here, this
        // acts as a plain String equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.kw, that.kw)) {
            return false;
        }
        if (this.all != that.all) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.counts, that.counts)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, that.items)) {
            return false;
        }
        if (this.page != that.page) {
            return false;
        }
        if (this.pageSize != that.pageSize) {
            return false;
        }
        if (this.total != that.total) {
            return false;
        }
        if (this.hasMore != that.hasMore) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.attendUrl, that.attendUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With isAdmin true the seed is
        // 1231 * 31 = 38161 before canAttend is folded in.
        int result = w_2.d(Boolean.hashCode(this.isAdmin) * 31, 31, this.canAttend);
        result = w_2.d(w_2.b(this.oneBid, result, 31), 31, this.canDelete);
        result = w_2.c(w_2.b(this.status, result, 31), 31, this.kw);
        result = w_2.b(this.all, result, 31);
        // counts is folded by hand. For example, a running result of 100 and a map hash of 4 give
        // (4 + 100) * 31 = 3224.
        result = (this.counts.hashCode() + result) * 31;
        result = w_2.f(this.items, result, 31);
        result = w_2.b(this.page, result, 31);
        result = w_2.b(this.pageSize, result, 31);
        result = w_2.d(w_2.b(this.total, result, 31), 31, this.hasMore);
        // The last field is added without a further multiply by 31. Int arithmetic here may wrap
        // on overflow, which is harmless for a hash.
        return this.attendUrl.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Produces text like "BrandPage(isAdmin=true, canAttend=false, ...)". The map and the list
        // print through their own toString, and the closing parenthesis is appended last.
        StringBuilder sb = new StringBuilder("BrandPage(isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", canAttend=");
        sb.append(this.canAttend);
        sb.append(", oneBid=");
        sb.append(this.oneBid);
        sb.append(", canDelete=");
        sb.append(this.canDelete);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", kw=");
        sb.append(this.kw);
        sb.append(", all=");
        sb.append(this.all);
        sb.append(", counts=");
        sb.append(this.counts);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", pageSize=");
        sb.append(this.pageSize);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(", attendUrl=");
        return w_2.m(sb, this.attendUrl, ")");
    }
}
