/*
 * Holds one reply: an int id and an int score, name, avatar, content and time strings, and a pics
 * list. equals, hashCode and toString cover all seven fields in declaration order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShangquanReply {
    public final int id;
    public final String name;
    public final String avatar;
    public final String content;
    public final String time;
    public final int score;
    public final List pics;

    /**
     * The argument order differs from the field order. score is the second argument here but the
     * sixth field, so ShangquanReply(7, 5, ...) sets id to 7 and score to 5. pics is kept as the
     * passed ArrayList reference, and nothing is null-checked.
     */
    public ShangquanReply(int id, int score, String name, String avatar, String content, String time, ArrayList pics) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.content = content;
        this.time = time;
        this.score = score;
        this.pics = pics;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShangquanReply)) {
            return false;
        }
        ShangquanReply other = (ShangquanReply) o;
        // Checks id first and returns false at the first field that differs. The strings and pics
        // go through the null-safe Intrinsics.areEqual, and pics matches only with equal elements
        // in the same order.
        int id1 = this.id;
        int id2 = other.id;
        if (id1 != id2) {
            return false;
        }
        String name1 = this.name;
        String name2 = other.name;
        if (!Intrinsics.areEqual(name1, name2)) {
            return false;
        }
        String avatar1 = this.avatar;
        String avatar2 = other.avatar;
        if (!Intrinsics.areEqual(avatar1, avatar2)) {
            return false;
        }
        String content1 = this.content;
        String content2 = other.content;
        if (!Intrinsics.areEqual(content1, content2)) {
            return false;
        }
        String time1 = this.time;
        String time2 = other.time;
        if (!Intrinsics.areEqual(time1, time2)) {
            return false;
        }
        int score1 = this.score;
        int score2 = other.score;
        if (score1 != score2) {
            return false;
        }
        List pics1 = this.pics;
        List pics2 = other.pics;
        if (!Intrinsics.areEqual(pics1, pics2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash1 = Integer.hashCode(this.id);
        int hash2 = hash1 * 31;
        int hash3 = androidx.emoji2.text.w_2.c(hash2, 31, this.name);
        int hash4 = androidx.emoji2.text.w_2.c(hash3, 31, this.avatar);
        int hash5 = androidx.emoji2.text.w_2.c(hash4, 31, this.content);
        int hash6 = androidx.emoji2.text.w_2.c(hash5, 31, this.time);
        int hash7 = androidx.emoji2.text.w_2.b(this.score, hash6, 31);
        // pics is hashed with its own hashCode and added last, with no multiply. A null pics
        // throws a NullPointerException here, even though equals accepts it.
        int hash8 = this.pics.hashCode();
        return hash7 + hash8;
    }

    @Override
    public final String toString() {
        // Prints the fields in declaration order, so score appears after time even though the
        // constructor takes it as the second argument.
        StringBuilder sb = new StringBuilder("ShangquanReply(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", pics=");
        String string = UiHelper.appendListAndString(sb, this.pics, ")");
        return string;
    }
}
