/*
 * Describes one topic: a numeric id, the name, intro and logo texts, three counters (posts, views
 * and realPosts), and four strings for url, timeAgo, statusText and publishUrl. The full
 * constructor checks every string for null. The shorter constructor resets chosen leading values
 * from a bit mask and always leaves the four trailing strings empty, then delegates to the full
 * one. Equality, hashing and the text form cover all eleven fields in declaration order.
 */
package app.model;

public final class QzTopic {

    public final int id;
    public final String name;
    public final String intro;
    public final String logo;
    public final int posts;
    public final int views;
    public final int realPosts;
    public final String url;
    public final String timeAgo;
    public final String statusText;
    public final String publishUrl;

    // Each set bit in defaultsMask replaces the matching leading argument with its default.
    public QzTopic(final int id, final String name, final String intro, final String logo, final int posts, final int views, final int realPosts, final int defaultsMask) {
        // Bits 1, 2, 4, 8, 16, 32 and 64 map to id, name, intro, logo, posts, views and realPosts.
        // For example, mask 6 makes name and intro empty and keeps the other passed values, and
        // higher bits are ignored. A string whose bit is clear is passed on as given, so a null
        // there still fails the check in the full constructor.
        this((defaultsMask & 1) != 0 ? 0 : id, (defaultsMask & 2) != 0 ? "" : name, (defaultsMask & 4) != 0 ? "" : intro, (defaultsMask & 8) != 0 ? "" : logo, (defaultsMask & 16) != 0 ? 0 : posts, (defaultsMask & 32) != 0 ? 0 : views, (defaultsMask & 64) != 0 ? 0 : realPosts, "", "", "", "");
    }

    @Override
    public final boolean equals(final Object o) {

        if (this == o) {
            return true;
        }
        if (!(o instanceof QzTopic)) {
            return false;
        }

        final QzTopic qzTopic = (QzTopic) o;

        // Fields are compared in declaration order, and the first differing field returns false.
        if (this.id != qzTopic.id) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, qzTopic.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.intro, qzTopic.intro)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.logo, qzTopic.logo)) {
            return false;
        }
        if (this.posts != qzTopic.posts) {
            return false;
        }
        if (this.views != qzTopic.views) {
            return false;
        }
        if (this.realPosts != qzTopic.realPosts) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, qzTopic.url)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.timeAgo, qzTopic.timeAgo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.statusText, qzTopic.statusText)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.publishUrl, qzTopic.publishUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        // Starts from id, folds in name, intro, logo, posts, views, realPosts, url, timeAgo and
        // statusText with the multiplier 31, and adds the publishUrl hash last.
        return this.publishUrl.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.realPosts, androidx.emoji2.text.w_2.b(this.views, androidx.emoji2.text.w_2.b(this.posts, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2
            .c(Integer.hashCode(this.id) * 31, 31, this.name), 31, this.intro), 31, this.logo), 31), 31), 31), 31, this.url), 31, this.timeAgo), 31, this.statusText);
    }

    @Override
    public final String toString() {

        final StringBuilder sb = new StringBuilder("QzTopic(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", intro=");
        sb.append(this.intro);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", posts=");
        sb.append(this.posts);
        sb.append(", views=");
        sb.append(this.views);
        sb.append(", realPosts=");
        sb.append(this.realPosts);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", timeAgo=");
        sb.append(this.timeAgo);
        sb.append(", statusText=");
        sb.append(this.statusText);
        sb.append(", publishUrl=");
        return androidx.emoji2.text.w_2.m(sb, this.publishUrl, ")");
    }

    /**
     * All seven string parameters must be non-null or the Kotlin check throws before any field is
     * set. The integers are stored without range checks, so negative counts are kept.
     */
    public QzTopic(final int id, final String name, final String intro, final String logo, final int posts, final int views, final int realPosts, final String url, final String timeAgo, final String statusText, final String publishUrl) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intro, "intro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logo, "logo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeAgo, "timeAgo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statusText, "statusText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publishUrl, "publishUrl");
        this.id = id;
        this.name = name;
        this.intro = intro;
        this.logo = logo;
        this.posts = posts;
        this.views = views;
        this.realPosts = realPosts;
        this.url = url;
        this.timeAgo = timeAgo;
        this.statusText = statusText;
        this.publishUrl = publishUrl;
    }
}
