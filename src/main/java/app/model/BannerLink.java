/*
 * Immutable pair of an image string and a URL string, with value equality over both fields, a hash
 * built from both and a readable text form.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class BannerLink {
    public final String img;
    public final String url;

    public BannerLink(String img, String url) {
        this.img = img;
        this.url = url;
    }

    /** The image under the name ActListLoadJob reads. */
    public final String getImage() {
        return this.img;
    }

    /**
     * Equal only to another BannerLink whose img and url both match; Intrinsics.areEqual treats
     * two nulls as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerLink)) {
            return false;
        }
        BannerLink other = (BannerLink) obj;
        if (!Intrinsics.areEqual(this.img, other.img)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode on both fields directly, so img and url must be non-null here; img "a"
        // (97) and url "b" (98) give 97*31 + 98 = 3105.
        return this.url.hashCode() + (this.img.hashCode() * 31);
    }

    public final String toString() {
        // The text begins with QgBanner rather than the class name.
        StringBuilder sb = new StringBuilder("QgBanner(img=");
        sb.append(this.img);
        sb.append(", url=");
        return w_2.m(sb, this.url, ")");
    }
}
