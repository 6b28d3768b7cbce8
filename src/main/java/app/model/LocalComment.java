/*
 * Immutable comment record whose reply list holds nested LocalComment objects, so one instance can
 * carry a whole reply tree. equals, hashCode and toString walk every field, including that list,
 * so comparing or printing a parent also visits all of its replies. Four getters expose timeAgo,
 * ip, canDelete and reply under other names.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LocalComment {
    public final int cid;
    public final Author author;
    public final String content;
    public final String timeAgo;
    public final String replyTo;
    public final boolean best;
    public final String ip;
    public final boolean canDelete;
    public final List<LocalComment> reply;

    /**
     * No argument is null-checked, and the reply list is stored as passed, not copied. hashCode
     * calls author.hashCode() and reply.hashCode() directly, so a null author or reply makes
     * hashing throw NullPointerException.
     */
    public LocalComment(int cid, Author author, String content, String timeAgo, String replyTo, boolean best, String ip, boolean canDelete, ArrayList reply) {
        this.cid = cid;
        this.author = author;
        this.content = content;
        this.timeAgo = timeAgo;
        this.replyTo = replyTo;
        this.best = best;
        this.ip = ip;
        this.canDelete = canDelete;
        this.reply = reply;
    }

    /**
     * cid and the two flags are compared as primitives. The object fields go through
     * Intrinsics.areEqual, which treats two nulls as equal, so a null replyTo on both sides still
     * matches.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocalComment)) return false;
        LocalComment that = (LocalComment) other;
        if (this.cid != that.cid) return false;
        if (!Intrinsics.areEqual(this.author, that.author)) return false;
        if (!Intrinsics.areEqual(this.content, that.content)) return false;
        if (!Intrinsics.areEqual(this.timeAgo, that.timeAgo)) return false;
        if (!Intrinsics.areEqual(this.replyTo, that.replyTo)) return false;
        if (this.best != that.best) return false;
        if (!Intrinsics.areEqual(this.ip, that.ip)) return false;
        if (this.canDelete != that.canDelete) return false;
        if (!Intrinsics.areEqual(this.reply, that.reply)) return false;
        return true;
    }

    public final int hashCode() {
        int hashCode = Integer.hashCode(this.cid);
        return this.reply.hashCode() + androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c((this.author.hashCode() + (hashCode * 31)) * 31, 31, this.content), 31, this.timeAgo), 31, this.replyTo), 31, this.best), 31, this.ip), 31, this.canDelete);
    }

    public final String toString() {
        StringBuilder append = new StringBuilder("LocalComment(cid=").append(this.cid).append(", author=").append(this.author).append(", content=").append(this.content).append(", timeAgo=").append(this.timeAgo).append(", replyTo=").append(this.replyTo).append(", best=").append(this.best).append(", ip=").append(this.ip).append(", canDelete=").append(this.canDelete).append(", reply=");
        append.append(this.reply);
        append.append(")");
        return append.toString();
    }

    /**
     * getTime, getLocation, getDeletable and getReplies are aliases that return timeAgo, ip,
     * canDelete and reply unchanged, with no conversion.
     */
    public final String getTime() { return this.timeAgo; }
    public final String getLocation() { return this.ip; }
    public final boolean getDeletable() { return this.canDelete; }
    public final List<LocalComment> getReplies() { return this.reply; }
}
