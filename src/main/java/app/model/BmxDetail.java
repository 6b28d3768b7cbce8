/*
 * Immutable value holder pairing an item with an ownership flag, a list of edits and a map URL,
 * with equality, hashing and text form taken over those four fields. Construction rejects a null
 * edits list or map URL with NullPointerException; item gets no such check.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BmxDetail {
    public static final PageParser EMPTY = new PageParser();
    public final BmxItem item;
    public final boolean isMine;
    public final List<BmxEdit> edits;
    public final String mapUrl;
    /**
     * Fields are assigned as given, and the edits list reference is kept as passed, so later
     * changes made through the caller's list show through this object and shift its hash.
     */
    public BmxDetail(BmxItem item, boolean isMine, List edits, String mapUrl) {
        Intrinsics.checkNotNullParameter(edits, "edits");
        Intrinsics.checkNotNullParameter(mapUrl, "mapUrl");
        this.item = item;
        this.isMine = isMine;
        this.edits = edits;
        this.mapUrl = mapUrl;
    }

    @Override
    public final int hashCode() {
        // item is dereferenced directly here, so hashCode throws NullPointerException on an
        // instance built with a null item, while equals compares item null-safely through
        // Intrinsics.areEqual.
        int result = item.hashCode() * 31;
        result = androidx.emoji2.text.w_2.d(result, 31, isMine);
        result = androidx.emoji2.text.w_2.f(edits, result, 31);
        result = result + mapUrl.hashCode();
        return result;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof BmxDetail)) return false;
        BmxDetail that = (BmxDetail) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.item, that.item)) return false;
        if (this.isMine != that.isMine) return false;
        // The lists compare through their own equals, which for standard lists means the same size
        // and equal elements in the same order.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.edits, that.edits)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.mapUrl, that.mapUrl)) return false;
        return true;
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("BmxDetail(item=");
        sb.append(item);
        sb.append(", isMine=");
        sb.append(isMine);
        sb.append(", edits=");
        sb.append(edits);
        sb.append(", mapUrl=");
        sb.append(mapUrl);
        sb.append(")");
        return sb.toString();
    }
}
