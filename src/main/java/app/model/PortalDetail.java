/*
 * Immutable detail record with an integer aid, title, category, an Author, source, relative-time
 * text, an integer view count, cover, HTML body, plain text and URL. Equality and hashing use all
 * eleven fields in declaration order. The static DEFAULT_INSTANCE holds a MenuParser created once
 * at class load; nothing in this class reads it.
 */
package app.model;

import androidx.emoji2.text.w_2;

public final class PortalDetail {
    public static final app.model.MenuParser DEFAULT_INSTANCE = new app.model.MenuParser();
    public final int aid;
    public final String title;
    public final String category;
    public final app.model.Author author;
    public final String source;
    public final String timeAgo;
    public final int views;
    public final String cover;
    public final String html;
    public final String text;
    public final String url;

    /**
     * No null checks are made here. hashCode later calls author.hashCode() and url.hashCode()
     * directly, so both must be non-null before a record is hashed or put in a hash-based
     * collection.
     */
    public PortalDetail(int aid, String title, String category, app.model.Author author, String source, String timeAgo, int views, String cover, String html, String text, String url) {
        this.aid = aid;
        this.title = title;
        this.category = category;
        this.author = author;
        this.source = source;
        this.timeAgo = timeAgo;
        this.views = views;
        this.cover = cover;
        this.html = html;
        this.text = text;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PortalDetail)) {
            return false;
        }
        PortalDetail portalDetail = (PortalDetail) other;
        // The int aid is compared first, so records with different ids are rejected before any
        // string or author comparison.
        if (this.aid != portalDetail.aid) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, portalDetail.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.category, portalDetail.category)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.author, portalDetail.author)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.source, portalDetail.source)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.timeAgo, portalDetail.timeAgo)) {
            return false;
        }
        if (this.views != portalDetail.views) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cover, portalDetail.cover)) {
            return false;
        }
        // html and text are compared in full, so two records that differ only in body content are
        // unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.html, portalDetail.html)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, portalDetail.text)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.url, portalDetail.url);
    }

    @Override
    public final int hashCode() {
        // author's hash is added to the folded aid, title and category, and the sum is multiplied
        // by 31 before source joins. The constructor's field order is kept throughout, with url
        // added last.
        return this.url.hashCode() + w_2.c(w_2.c(w_2.c(w_2.b(this.views, w_2.c(w_2.c((this.author.hashCode() + w_2.c(w_2.c(Integer.hashCode(this.aid) * 31, 31, this.title), 31, this.category)) * 31, 31, this.source), 31, this.timeAgo), 31), 31, this.cover), 31, this.html), 31, this.text);
    }

    @Override
    public final String toString() {
        // The output starts "PortalDetail(" but labels category as "cat". It includes the whole
        // html and text, so logging a record prints the entire body.
        StringBuilder sb = new StringBuilder("PortalDetail(aid=");
        sb.append(this.aid);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", cat=");
        sb.append(this.category);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", timeAgo=");
        sb.append(this.timeAgo);
        sb.append(", views=");
        sb.append(this.views);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", html=");
        sb.append(this.html);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", url=");
        return w_2.m(sb, this.url, ")");
    }
}
