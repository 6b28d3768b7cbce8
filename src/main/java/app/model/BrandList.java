/*
 * Holds one page of ShdBrand items with its page number and a flag for whether more pages follow,
 * compared, hashed and printed by all three values.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BrandList {
    /**
     * Single ResponseParsers instance, created when the class loads and shared through
     * BrandList.Companion.
     */
    public static final ResponseParsers Companion = new ResponseParsers();
    public final List<ShdBrand> items;
    public final int page;
    public final boolean hasMore;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through items.
     */
    public BrandList(ArrayList items, int page, boolean hasMore) {
        this.items = items;
        this.page = page;
        this.hasMore = hasMore;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrandList)) {
            return false;
        }
        BrandList other = (BrandList) obj;
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        if (this.page != other.page) {
            return false;
        }
        if (this.hasMore != other.hasMore) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // items must be non-null, since its hashCode is called directly; page and then hasMore are
        // folded in after it.
        int hash = w_2.b(this.page, this.items.hashCode() * 31, 31);
        return Boolean.hashCode(this.hasMore) + hash;
    }

    public final String toString() {
        // The text begins with ShdBrands rather than the class name.
        StringBuilder sb = new StringBuilder("ShdBrands(items=");
        sb.append(this.items);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", hasMore=");
        return w_2.n(sb, this.hasMore, ")");
    }
}
