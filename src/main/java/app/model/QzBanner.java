/*
 * Immutable url and image pair; getImage exposes img under a second name, and equality and hashing
 * use both strings.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class QzBanner {
    public final String img;
    public final String url;

    /**
     * Parameters come url first, then img, the reverse of the field order.
     */
    public QzBanner(String url, String img) {
        this.url = url;
        this.img = img;
    }

    /** The image under the name ActListLoadJob reads. */
    public final String getImage() {
        return this.img;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QzBanner)) {
            return false;
        }
        QzBanner other = (QzBanner) obj;
        return Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.img, other.img);
    }

    public final int hashCode() {
        // Image hash plus 31 times the url hash: url "a" (97) and img "b" (98) give 98 + 3007 =
        // 3105.
        return this.img.hashCode() + this.url.hashCode() * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("QzBanner(url=");
        sb.append(this.url);
        sb.append(", img=");
        return androidx.emoji2.text.w_2.m(sb, this.img, ")");
    }
}
