/*
 * Immutable detail of one post: a QzConfig, a QzPost, a Circle, the flags joined and replyOn, a
 * comments list, a comment count and a hasMore flag. copy$default builds a new instance that
 * always takes post from its argument, takes circle and joined from the argument unless mask bits
 * ask to keep the originals, and copies everything else from the source. Equality and hashing
 * cover all eight fields.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;

public final class PostDetail {
    /**
     * Created once when the class is initialised; nothing in PostDetail reads it.
     */
    public static final app.model.ModelCompanion DEFAULT_INSTANCE = new app.model.ModelCompanion();
    public final app.model.QzConfig conf;
    public final app.model.QzPost post;
    public final app.model.Circle circle;
    public final boolean joined;
    public final boolean replyOn;
    public final List comments;
    public final int commentCount;
    public final boolean hasMore;

    /**
     * The constructor makes no null checks. hashCode later calls conf, post and circle hashCode
     * directly, so those three must be non-null before an instance is hashed.
     */
    public PostDetail(app.model.QzConfig conf, app.model.QzPost post, app.model.Circle circle, boolean joined, boolean replyOn, List comments, int commentCount, boolean hasMore) {
        this.conf = conf;
        this.post = post;
        this.circle = circle;
        this.joined = joined;
        this.replyOn = replyOn;
        this.comments = comments;
        this.commentCount = commentCount;
        this.hasMore = hasMore;
    }

    /**
     * A set bit means keep the original: bit 4 keeps circle and bit 8 keeps joined, so mask 12
     * changes only the post. qzPost is always used as passed, even when null, because no mask bit
     * is checked for it.
     */
    public static PostDetail copy$default(PostDetail postDetail, app.model.QzPost qzPost, app.model.Circle circle, boolean joined, int mask) {
        if ((mask & 4) != 0) {
            circle = postDetail.circle;
        }
        if ((mask & 8) != 0) {
            joined = postDetail.joined;
        }
        app.model.QzConfig qzConfig = postDetail.conf;
        boolean replyOn = postDetail.replyOn;
        List comments = postDetail.comments;
        int commentCount = postDetail.commentCount;
        boolean hasMore = postDetail.hasMore;
        // These checks run after the mask has been applied, so a null circle argument with bit 4
        // clear throws here, naming "circle". qzPost is not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzConfig, "conf");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circle, "circle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comments, "comments");
        return new PostDetail(qzConfig, qzPost, circle, joined, replyOn, comments, commentCount, hasMore);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostDetail)) {
            return false;
        }
        PostDetail postDetail = (PostDetail) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.conf, postDetail.conf)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.post, postDetail.post)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.circle, postDetail.circle)) {
            return false;
        }
        if (this.joined != postDetail.joined) {
            return false;
        }
        if (this.replyOn != postDetail.replyOn) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.comments, postDetail.comments)) {
            return false;
        }
        if (this.commentCount != postDetail.commentCount) {
            return false;
        }
        return this.hasMore == postDetail.hasMore;
    }

    @Override
    public final int hashCode() {
        // conf, post and circle are folded by hand as h * 31 + next, and the flags, comments and
        // commentCount go through helper calls; hasMore is added last.
        return Boolean.hashCode(this.hasMore) + w_2.b(this.commentCount, w_2.f(this.comments, w_2.d(w_2.d((this.circle.hashCode() + ((this.post.hashCode() + (this.conf.hashCode() * 31)) * 31)) * 31, 31, this.joined), 31, this.replyOn), 31), 31);
    }

    @Override
    public final String toString() {
        // The output starts "QzDetail(" and appends the whole comments list, which can be long for
        // busy posts.
        StringBuilder sb = new StringBuilder("QzDetail(conf=");
        sb.append(this.conf);
        sb.append(", post=");
        sb.append(this.post);
        sb.append(", circle=");
        sb.append(this.circle);
        sb.append(", joined=");
        sb.append(this.joined);
        sb.append(", replyOn=");
        sb.append(this.replyOn);
        sb.append(", comments=");
        sb.append(this.comments);
        sb.append(", commentCount=");
        sb.append(this.commentCount);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(")");
        return sb.toString();
    }
}
