/*
 * Holds a reply summary: an int tid, title and text strings, a long time and a timeAgo string.
 * Value equality, hashing and a SpaceReply(...) string form cover all five fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceReply {
    public final int tid;
    public final String title;
    public final String text;
    public final long time;
    public final String timeAgo;

    /**
     * Stores the five values unchanged, with no checks. Nothing here keeps time and timeAgo
     * consistent with each other.
     */
    public SpaceReply(int tid, String title, String text, long time, String timeAgo) {
        this.tid = tid;
        this.title = title;
        this.text = text;
        this.time = time;
        this.timeAgo = timeAgo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SpaceReply)) {
            return false;
        }
        SpaceReply other = (SpaceReply) o;
        int tid1 = this.tid;
        int tid2 = other.tid;
        if (tid1 != tid2) {
            return false;
        }
        String title1 = this.title;
        String title2 = other.title;
        if (!Intrinsics.areEqual(title1, title2)) {
            return false;
        }
        String text1 = this.text;
        String text2 = other.text;
        if (!Intrinsics.areEqual(text1, text2)) {
            return false;
        }
        long time1 = this.time;
        long time2 = other.time;
        // time is a long compared with !=, so two replies that differ only in time are unequal
        // even when their timeAgo text is the same.
        if (time1 != time2) {
            return false;
        }
        String timeAgo1 = this.timeAgo;
        String timeAgo2 = other.timeAgo;
        if (!Intrinsics.areEqual(timeAgo1, timeAgo2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash1 = Integer.hashCode(this.tid);
        int hash2 = hash1 * 31;
        int hash3 = androidx.emoji2.text.w_2.c(hash2, 31, this.title);
        int hash4 = androidx.emoji2.text.w_2.c(hash3, 31, this.text);
        long j = this.time;
        int hash5 = androidx.emoji2.text.w_2.e(j, hash4, 31);
        // timeAgo is hashed directly and added last without a multiply, so it must be non-null for
        // hashCode to return.
        int hash6 = this.timeAgo.hashCode();
        return hash5 + hash6;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpaceReply(tid=");
        sb.append(this.tid);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", timeAgo=");
        String string = androidx.emoji2.text.w_2.m(sb, this.timeAgo, ")");
        return string;
    }
}
