/*
 * Holds a link as three final strings, a label, a URL and a picture, and compares, hashes and
 * prints by all three.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class HdLink {
    public final String label;
    public final String pic;
    public final String url;

    /**
     * Parameters are label, url, pic, which differs from the field declaration order; none is
     * null-checked.
     */
    public HdLink(String label, String url, String pic) {
        this.label = label;
        this.url = url;
        this.pic = pic;
    }

    /** The label under the name ActivityListFragment reads as a link's title. */
    public final String getTitle() {
        return this.label;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HdLink)) {
            return false;
        }
        HdLink hdLink = (HdLink) obj;
        return Intrinsics.areEqual(this.label, hdLink.label) && Intrinsics.areEqual(this.url, hdLink.url) && Intrinsics.areEqual(this.pic, hdLink.pic);
    }

    public final int hashCode() {
        // label and pic are hashed by direct calls, so both must be non-null for hashCode, while
        // equals accepts nulls through areEqual.
        return this.pic.hashCode() + w_2.c(this.label.hashCode() * 31, 31, this.url);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HdLink(label=");
        sb.append(this.label);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", pic=");
        return w_2.m(sb, this.pic, ")");
    }
}
