/*
 * Immutable pair of an avatar string and an integer uid, equal to another only when the uids match
 * and the avatars are equal or both null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class JfLog {
    public final String avatar;
    public final int uid;

    public JfLog(String avatar, int uid) {
        this.uid = uid;
        this.avatar = avatar;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JfLog)) {
            return false;
        }
        JfLog other = (JfLog) obj;
        if (this.uid != other.uid) {
            return false;
        }
        return Intrinsics.areEqual(this.avatar, other.avatar);
    }

    public final int hashCode() {
        // Avatar hash plus 31 times the uid: uid 2 with avatar "a" gives 97 + 62 = 159.
        return this.avatar.hashCode() + Integer.hashCode(this.uid) * 31;
    }

    public final String toString() {
        return "JfLog(uid=" + this.uid + ", avatar=" + this.avatar + ")";
    }
}
