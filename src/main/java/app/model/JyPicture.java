/*
 * Immutable picture record made of three non-null strings, url, desc and type; equals, hashCode
 * and toString use all three in that order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class JyPicture {
    public final String url;
    public final String desc;
    public final String type;

    /**
     * Each argument goes through Intrinsics.checkNotNullParameter with its field name before any assignment. If a call
     * throws, construction stops before any field is set.
     */
    public JyPicture(String url, String desc, String type) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(type, "type");
        this.url = url;
        this.desc = desc;
        this.type = type;
    }

    /**
     * The output starts with the "JyPic(" prefix rather than the class name; the last field and
     * the closing ")" are passed to the w_2 helper.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("JyPic(url=");
        sb.append(this.url);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", type=");
        return androidx.emoji2.text.w_2.m(sb, this.type, ")");
    }

    public final int hashCode() {
        // url.hashCode()*31 and desc go into the w_2 helper with 31, and type.hashCode() is added
        // to its result.
        return this.type.hashCode() + androidx.emoji2.text.w_2.c(this.url.hashCode() * 31, 31, this.desc);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JyPicture)) {
            return false;
        }
        JyPicture jyPicture = (JyPicture) obj;
        // The constructor rejects nulls, so these comparisons only see non-null strings for
        // instances built through it.
        if (!Intrinsics.areEqual(this.url, jyPicture.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, jyPicture.desc)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, jyPicture.type);
    }
}
