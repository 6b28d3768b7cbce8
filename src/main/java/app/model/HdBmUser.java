/*
 * Small immutable record of a user: numeric uid, username and avatar string. It has field-by-field
 * equality, a hash and toString.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class HdBmUser {
    public final int uid;
    public final String username;
    public final String avatar;

    /**
     * The constructor does no null checks, unlike most sibling models. hashCode dereferences
     * avatar directly, so a null avatar makes hashing throw, while equals still tolerates it.
     */
    public HdBmUser(int uid, String username, String avatar) {
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HdBmUser)) return false;
        HdBmUser o = (HdBmUser) other;
        if (uid != o.uid) return false;
        if (!Intrinsics.areEqual(username, o.username)) return false;
        return Intrinsics.areEqual(avatar, o.avatar);
    }

    public final int hashCode() {
        // The uid hash is the seed, and the username is folded in with multiplier 31 before the
        // avatar hash is added.
        int result = w_2.c(Integer.hashCode(uid) * 31, 31, username);
        return avatar.hashCode() + result;
    }

    public final String toString() {
        return w_2.m(new StringBuilder("HdBmUser(uid=").append(uid).append(", username=").append(username)
                .append(", avatar="), avatar, ")");
    }
}
