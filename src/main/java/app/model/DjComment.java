/*
 * Represents one comment with its id, author, text, age label, reply target, score, pictures, a
 * delete flag and a reply list, all nine taking part in equality, hashing and the text form. Both
 * lists are raw, so their element types are not fixed here, and equality on them goes through the
 * lists' own equals.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DjComment {
    public final int cid;
    public final Author author;
    public final String content;
    public final String timeAgo;
    public final String replyTo;
    public final double score;
    public final List pics;
    public final boolean canDelete;
    public final List reply;

    /**
     * pics and reply are kept as the caller's lists, not copies.
     */
    public DjComment(int cid, Author author, String content, String timeAgo, String replyTo, double score, ArrayList pics, boolean canDelete, ArrayList reply) {
        this.cid = cid;
        this.author = author;
        this.content = content;
        this.timeAgo = timeAgo;
        this.replyTo = replyTo;
        this.score = score;
        this.pics = pics;
        this.canDelete = canDelete;
        this.reply = reply;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DjComment)) {
            return false;
        }
        DjComment other = (DjComment) obj;
        if (this.cid != other.cid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, other.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, other.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeAgo, other.timeAgo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyTo, other.replyTo)) {
            return false;
        }
        // Double.compare is used instead of !=, so two NaN scores count as equal and 0.0 differs
        // from -0.0.
        if (Double.compare(this.score, other.score) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pics, other.pics)) {
            return false;
        }
        if (this.canDelete != other.canDelete) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reply, other.reply)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // author and reply have hashCode called directly and must be non-null; score goes through
        // UiHelper.hashDouble, and canDelete is folded in before reply is added last.
        return this.reply.hashCode() + w_2.d(w_2.f(this.pics, UiHelper.hashDouble(this.score, w_2.c(w_2.c(w_2.c((this.author.hashCode() + (Integer.hashCode(this.cid) * 31)) * 31, 31, this.content), 31, this.timeAgo), 31, this.replyTo), 31), 31), 31, this.canDelete);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DjComment(cid=");
        sb.append(this.cid);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", timeAgo=");
        sb.append(this.timeAgo);
        sb.append(", replyTo=");
        sb.append(this.replyTo);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", pics=");
        sb.append(this.pics);
        sb.append(", canDelete=");
        sb.append(this.canDelete);
        sb.append(", reply=");
        // The reply list is passed last, with the closing parenthesis, to
        // UiHelper.appendListAndString.
        return UiHelper.appendListAndString(sb, this.reply, ")");
    }
}
