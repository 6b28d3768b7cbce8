/*
 * Holds the rating options (types and descs) and the limits on the number of pictures and the text
 * length for a rating form. The full constructor rejects null lists. The two shorter constructors
 * route into it with an empty descs list and the limits 6 and 500.
 */
package app.model;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class DjRateMeta {
    public final List<DjScoreOpt> types;
    public final List<DjScoreOpt> descs;
    public final int maxPics;           // 默认 6
    public final int maxContent;    // 默认 500

    public DjRateMeta(List types, List descs, int maxPics, int maxContent) {
        // checkNotNullParameter fails construction if either list is null, which lets hashCode
        // call types.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(types, "types");
        Intrinsics.checkNotNullParameter(descs, "descs");
        this.types = types; this.descs = descs; this.maxPics = maxPics; this.maxContent = maxContent;
    }

    /** Empty meta with the default limits, until the server's arrives. */
    public DjRateMeta() {
        // Mask 1 has bit 0 set, so this yields empty types, empty descs, maxPics 6 and maxContent
        // 500; the null list is never read.
        this(1, null);
    }

    // mask 第 0 位置位时 types 取空列表；descs 总为空列表
    public DjRateMeta(int mask, List types) {
        // With bit 0 clear the given types pass through unchanged, so mask 0 with a null list
        // fails the null check in the full constructor. Mask 2 also keeps the given types, since
        // only bit 0 is tested.
        this((mask & 1) != 0 ? EmptyList.INSTANCE : types, EmptyList.INSTANCE, 6, 500);
    }

    public static final PageParser Companion = new PageParser();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.model.DjRateMeta)) {
            return false;
        }
        app.model.DjRateMeta djRateMeta = (app.model.DjRateMeta) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.types, djRateMeta.types)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.descs, djRateMeta.descs)) {
            return false;
        }
        if (this.maxPics != djRateMeta.maxPics) {
            return false;
        }
        return this.maxContent == djRateMeta.maxContent;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.maxContent) + androidx.emoji2.text.w_2.b(this.maxPics, androidx.emoji2.text.w_2.f(this.descs, this.types.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "DjRateMeta(types=" + this.types + ", descs=" + this.descs + ", maxPics=" + this.maxPics + ", maxContent=" + this.maxContent + ")";
    }
}
