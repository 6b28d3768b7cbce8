/*
 * Immutable tag record: a type string, a numeric id, name, intro and logo, three counters (posts,
 * participants, views) and a feed reference. toVideoItem converts it to a QzTopic and drops type
 * and feed. No argument is null-checked, yet hashCode calls hashCode on type and feed, so those
 * two must be non-null for hashing.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class TagItem {

    public final String type;

    public final int id;

    public final String name;

    public final String intro;
    public final String logo;

    public final int posts;
    public final int participants;
    public final int views;

    public final TagFeedRef feed;

    public TagItem(String type, int id, String name, String intro, String logo, int posts, int participants, int views, TagFeedRef feed) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.intro = intro;
        this.logo = logo;
        this.posts = posts;
        this.participants = participants;
        this.views = views;
        this.feed = feed;
    }

    /** 转换为 [QzTopic]。 */
    public final QzTopic toVideoItem() {
        // Argument order differs from this class's field order: views is passed before
        // participants, and a fixed 1920 goes last. intro and logo may still be null, because the
        // constructor does not check them.
        return new QzTopic(this.id, this.name, this.intro, this.logo, this.posts, this.views, this.participants, 1920);
    }

    @Override
    public final boolean equals(Object o) {
        // All nine fields are compared in declaration order, with the null-safe
        // Intrinsics.areEqual for objects. Two items with the same id but different views
        // therefore still differ.
        if (this == o) return true;
        if (!(o instanceof TagItem)) return false;
        TagItem other = (TagItem) o;
        if (!Intrinsics.areEqual(this.type, other.type)) return false;
        if (this.id != other.id) return false;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (!Intrinsics.areEqual(this.intro, other.intro)) return false;
        if (!Intrinsics.areEqual(this.logo, other.logo)) return false;
        if (this.posts != other.posts) return false;
        if (this.participants != other.participants) return false;
        if (this.views != other.views) return false;
        if (!Intrinsics.areEqual(this.feed, other.feed)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // type seeds the hash and feed is added last. Each field between them goes to a helper
        // together with the running result and 31.
        int result = this.type.hashCode() * 31;
        int result2 = w_2.b(this.id, result, 31);
        int result3 = w_2.c(result2, 31, this.name);
        int result4 = w_2.c(result3, 31, this.intro);
        int result5 = w_2.c(result4, 31, this.logo);
        int result6 = w_2.b(this.posts, result5, 31);
        int result7 = w_2.b(this.participants, result6, 31);
        int result8 = w_2.b(this.views, result7, 31);
        return this.feed.hashCode() + result8;
    }

    @Override
    public final String toString() {
        return "TagItem(type=" + this.type + ", id=" + this.id + ", name=" + this.name + ", intro=" + this.intro + ", logo=" + this.logo + ", posts=" + this.posts + ", participants=" + this.participants + ", views=" + this.views + ", feed=" + this.feed + ")";
    }
}
