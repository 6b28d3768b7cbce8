/*
 * Holds one comment in a thread: the ids cid and aid, an Author, the content, a long time plus a
 * preformatted ago string, a replyTo string, best and canDelete flags, an ip string and a list of
 * child QzComment replies. Because children holds more QzComment objects, equals, hashCode and
 * toString descend through the whole reply tree, calling the same methods on each nested reply.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class QzComment {
    public final int aid;
    public final String ago;
    public final Author author;
    public final boolean best;
    public final int cid;
    public final List<QzComment> children;
    public final boolean canDelete;
    public final String content;
    public final String ip;
    public final String replyTo;
    public final long time;

    /**
     * The children ArrayList is stored as the given reference, not copied, so adding replies to it
     * afterwards changes this comment's equality and hash.
     */
    public QzComment(int cid, int aid, Author author, String content, long time, String ago, String replyTo, boolean best, String ip, boolean canDelete, ArrayList children) {
        this.cid = cid;
        this.aid = aid;
        this.author = author;
        this.content = content;
        this.time = time;
        this.ago = ago;
        this.replyTo = replyTo;
        this.best = best;
        this.ip = ip;
        this.canDelete = canDelete;
        this.children = children;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QzComment)) {
            return false;
        }
        QzComment qzComment = (QzComment) obj;
        // Children are compared last, so cheaper scalar and string mismatches return false before
        // the list comparison walks every nested reply.
        if (this.cid != qzComment.cid || this.aid != qzComment.aid || !Intrinsics.areEqual(this.author, qzComment.author) || !Intrinsics.areEqual(this.content, qzComment.content) || this.time != qzComment.time || !Intrinsics.areEqual(this.ago, qzComment.ago) || !Intrinsics.areEqual(this.replyTo, qzComment.replyTo) || this.best != qzComment.best || !Intrinsics.areEqual(this.ip, qzComment.ip) || this.canDelete != qzComment.canDelete || !Intrinsics.areEqual(this.children, qzComment.children)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // author and children are dereferenced directly, so both must be non-null. The hash of
        // children already includes each reply's hashCode, so the cost grows with the size of the
        // subtree.
        return this.children.hashCode() + w_2.d(w_2.c(w_2.d(w_2.c(w_2.c(w_2.e(this.time, w_2.c((this.author.hashCode() + w_2.b(this.aid, Integer.hashCode(this.cid) * 31, 31)) * 31, 31, this.content), 31), 31, this.ago), 31, this.replyTo), 31, this.best), 31, this.ip), 31, this.canDelete);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("QzComment(cid=");
        sb.append(this.cid);
        sb.append(", aid=");
        sb.append(this.aid);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", ago=");
        sb.append(this.ago);
        sb.append(", replyTo=");
        sb.append(this.replyTo);
        sb.append(", best=");
        sb.append(this.best);
        sb.append(", ip=");
        sb.append(this.ip);
        sb.append(", canDelete=");
        sb.append(this.canDelete);
        sb.append(", children=");
        return UiHelper.appendListAndString(sb, this.children, ")");
    }
}
