/*
 * Describes a tab by key and label together with a count n, compared, hashed and printed on all
 * three.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class CountedTab {
    public final String key;
    public final String label;
    public final int n;

    /** The tab's count, as BrandAdminListActivity reads it. */
    public final int getCount() { return n; }

    /**
     * The count comes first in the parameter list but is stored last, so callers must pass n
     * before key and label.
     */
    public CountedTab(int n, String key, String label) {
        this.key = key;
        this.label = label;
        this.n = n;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountedTab)) {
            return false;
        }
        CountedTab other = (CountedTab) obj;
        if (!Intrinsics.areEqual(this.key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (this.n != other.n) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // key.hashCode() is called directly, so key must be non-null; n is added last, and
        // Integer.hashCode(5) is simply 5.
        int hash = w_2.c(this.key.hashCode() * 31, 31, this.label);
        return Integer.hashCode(this.n) + hash;
    }

    public final String toString() {
        // The text starts with BaTab and labels n as count.
        StringBuilder sb = new StringBuilder("BaTab(key=");
        sb.append(this.key);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", count=");
        return w_2.l(sb, this.n, ")");
    }
}
