/*
 * Immutable thread entry from a tag listing: a type, three integer ids, text, pictures, an author,
 * a time and counters, a topic, a circle and a url. Value equality and hashing cover all fifteen
 * fields. toThreadInfo converts an entry into a QzPost, using type to decide whether aid or tid
 * carries an id and leaving the other at zero.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TagThread {
    public final String type;
    public final int aid;
    public final int tid;
    public final int id;
    public final String title;
    public final String summary;
    public final List pics;
    public final Author author;
    public final String time;
    public final int views;
    public final int replies;
    public final int likes;
    public final QzTopic topic;
    public final Circle circle;
    public final String url;

    public TagThread(String type, int aid, int tid, int id, String title,
                     String summary, ArrayList pics, Author author, String time, int views,
                     int replies, int likes, QzTopic topic, Circle circle, String url) {
        this.type = type;
        this.aid = aid;
        this.tid = tid;
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.pics = pics;
        this.author = author;
        this.time = time;
        this.views = views;
        this.replies = replies;
        this.likes = likes;
        this.topic = topic;
        this.circle = circle;
        this.url = url;
    }

    /**
     * At most one of aid and tid is non-zero in the result. When type is "qz", aid takes this.aid
     * if it is positive and otherwise falls back to id. Any other type, including null, sets tid
     * the same way from this.tid. For example, type "qz" with aid 0 and id 42 gives aid 42 and tid
     * 0. Another type with tid 7 and id 42 gives tid 7 and aid 0.
     */
    public QzPost toThreadInfo() {
        int aid = 0, tid = 0;
        if ("qz".equals(type)) {
            aid = this.aid <= 0 ? id : this.aid;
        } else {
            tid = this.tid <= 0 ? id : this.tid;
        }
        // The last two arguments are the default-argument masks of the constructor.
        return new QzPost(aid, circle.id, topic.id, tid, topic.name,
                title, summary, null, pics, null, author, circle,
                topic, views, likes, 0, 0, replies,
                0L, time, false, false, null, false,
                false, false, false, false, null, false, 0.0,
                0, null, url, false,
                null, null, false, null, null,
                null, 0, null, false, -687488, 4093);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagThread)) return false;
        TagThread that = (TagThread) o;
        if (!Intrinsics.areEqual(type, that.type)) return false;
        if (aid != that.aid) return false;
        if (tid != that.tid) return false;
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(summary, that.summary)) return false;
        if (!Intrinsics.areEqual(pics, that.pics)) return false;
        if (!Intrinsics.areEqual(author, that.author)) return false;
        if (!Intrinsics.areEqual(time, that.time)) return false;
        if (views != that.views) return false;
        if (replies != that.replies) return false;
        if (likes != that.likes) return false;
        if (!Intrinsics.areEqual(topic, that.topic)) return false;
        if (!Intrinsics.areEqual(circle, that.circle)) return false;
        if (!Intrinsics.areEqual(url, that.url)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Every reference field is dereferenced, so hashCode requires all of them non-null; the
        // integer fields enter the chain as raw values.
        int result = type.hashCode();
        result = 31 * result + aid;
        result = 31 * result + tid;
        result = 31 * result + id;
        result = 31 * result + title.hashCode();
        result = 31 * result + summary.hashCode();
        result = 31 * result + pics.hashCode();
        result = 31 * result + author.hashCode();
        result = 31 * result + time.hashCode();
        result = 31 * result + views;
        result = 31 * result + replies;
        result = 31 * result + likes;
        result = 31 * result + topic.hashCode();
        result = 31 * result + circle.hashCode();
        result = 31 * result + url.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TagThread(" +
                "type=" + type + ", " +
                "aid=" + aid + ", " +
                "tid=" + tid + ", " +
                "id=" + id + ", " +
                "title=" + title + ", " +
                "summary=" + summary + ", " +
                "pics=" + pics + ", " +
                "author=" + author + ", " +
                "time=" + time + ", " +
                "views=" + views + ", " +
                "replies=" + replies + ", " +
                "likes=" + likes + ", " +
                "topic=" + topic + ", " +
                "circle=" + circle + ", " +
                "url=" + url + ")";
    }
}
