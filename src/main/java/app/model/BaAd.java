/*
 * Immutable pair of a picture string and a link string with value equality over both fields;
 * getImage and getLink return those same two fields under other names.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class BaAd {
    public final String pic;
    public final String url;

    // BrandAdminActivity reads the picture and its link as image and link.
    public final String getImage() { return pic; }
    public final String getLink() { return url; }

    public BaAd(String pic, String url) {
        this.pic = pic;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaAd)) return false;
        BaAd that = (BaAd) o;
        if (!Intrinsics.areEqual(pic, that.pic)) return false;
        if (!Intrinsics.areEqual(url, that.url)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode dereferences both fields, so it needs them non-null, while equals also accepts
        // nulls; for pic "a" (97) and url "b" (98) the result is 31*97+98 = 3105.
        int result = pic.hashCode();
        result = 31 * result + url.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BaAd(" +
                "pic=" + pic + ", " +
                "url=" + url + ")";
    }
}
