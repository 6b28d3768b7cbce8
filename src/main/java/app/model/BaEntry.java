/*
 * Holds one fixed row of seven values (a key, four text fields, a badge count and a url) with
 * value semantics: two entries are equal only when every field matches, and hashCode and toString
 * read the same seven fields in the same order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class BaEntry {
    /**
     * Parameter order differs from field order: the int badge comes first here but is compared
     * fifth in equals, so callers must pass the count before the strings.
     */
    public BaEntry(int badge, String key, String title, String sub,
                   String view, String tone, String url) {
        this.key = key; this.title = title; this.sub = sub;
        this.view = view; this.badge = badge; this.tone = tone; this.url = url;
    }

    public final String key;
    public final String title;
    public final String sub;
    public final String view;
    public final int badge;
    public final String tone;
    public final String url;

    // BrandAdminActivity reads the tone colour and the subtitle as color and subtitle.
    public final String getColor() { return tone; }
    public final String getSubtitle() { return sub; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BaEntry)) {
            return false;
        }
        BaEntry other = (BaEntry) o;
        // Intrinsics.areEqual treats two nulls as equal, so equals accepts entries whose text
        // fields are null.
        if (!Intrinsics.areEqual(key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(sub, other.sub)) {
            return false;
        }
        if (!Intrinsics.areEqual(view, other.view)) {
            return false;
        }
        if (badge != other.badge) {
            return false;
        }
        if (!Intrinsics.areEqual(tone, other.tone)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // key.hashCode() and url.hashCode() are called directly, so hashCode throws
        // NullPointerException when either is null, even though equals accepts nulls.
        int hash = w_2.c(w_2.c(w_2.c(key.hashCode() * 31, 31, title), 31, sub), 31, view);
        int hash1 = w_2.c(w_2.b(badge, hash, 31), 31, tone);
        return url.hashCode() + hash1;
    }

    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("BaEntry(key=").append(key).append(", title=").append(title)
                .append(", sub=").append(sub).append(", view=").append(view).append(", badge=").append(badge)
                .append(", tone=").append(tone).append(", url="), url, ")");
    }
}
