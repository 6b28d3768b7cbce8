/*
 * Pairs a title and a url as an immutable value that is equal to another when both strings match,
 * nulls included.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TipLink {
    public final String title;
    public final String url;

    public TipLink(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TipLink)) return false;
        TipLink that = (TipLink) other;
        return Intrinsics.areEqual(this.title, that.title)
                && Intrinsics.areEqual(this.url, that.url);
    }

    @Override
    public int hashCode() {
        // Both strings are dereferenced, so hashing needs a non-null title and url; the result is
        // 31 times the title's hash plus the url's hash.
        int result = title.hashCode();
        result = 31 * result + url.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TipLink(title=" + title + ", url=" + url + ")";
    }
}
