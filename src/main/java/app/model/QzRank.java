/*
 * Holds an id, a name, a view count and a url, with equality over all four fields, a hash folded
 * with multiplier 31 and a string form that lists them.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class QzRank {
    public final int id;

    public final String name;

    public final int views;

    public final String url;

    /**
     * The parameter order is id, views, name, url, which differs from the field order. For
     * example, new QzRank(7, 120, "x", "u") sets id 7 and views 120. Swapping the two ints still
     * compiles, so call sites need care.
     */
    public QzRank(int id, int views, String name, String url) {
        this.id = id;
        this.name = name;
        this.views = views;
        this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QzRank other)) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (this.views != other.views) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.id);
        hash *= 31;
        hash = w_2.c(hash, 31, this.name);
        hash = w_2.b(this.views, hash, 31);
        // url is dereferenced directly and the constructor has no null checks, so url must be
        // non-null before hashing.
        return this.url.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QzRank(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", views=");
        sb.append(this.views);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(")");
        return sb.toString();
    }

}
