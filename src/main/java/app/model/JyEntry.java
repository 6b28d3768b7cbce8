/*
 * Holds a url, image and name as one immutable entry, with value equality, hashing and printing
 * over the three strings.
 */
package app.model;

public final class JyEntry {
    public final String url;
    public final String img;
    public final String name;

    /**
     * Any null argument throws with its parameter name. This guarantee is what lets hashCode call
     * url and name directly without a null check.
     */
    public JyEntry(String url, String img, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(img, "img");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.url = url;
        this.img = img;
        this.name = name;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JyEntry)) {
            return false;
        }
        JyEntry jyEntry = (JyEntry) other;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.url, jyEntry.url) && kotlin.jvm.internal.Intrinsics.areEqual(this.img, jyEntry.img) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, jyEntry.name)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Seeds with url's hash times 31 and folds in img; name's hash is added last, so swapping
        // url and name gives a different result.
        return this.name.hashCode() + androidx.emoji2.text.w_2.c(this.url.hashCode() * 31, 31, this.img);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("JyEntry(url=");
        sb.append(this.url);
        sb.append(", img=");
        sb.append(this.img);
        sb.append(", name=");
        return androidx.emoji2.text.w_2.m(sb, this.name, ")");
    }
}
