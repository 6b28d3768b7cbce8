/*
 * Immutable user record with an id, name, avatar, level, group name and a staff flag. It offers
 * getters for every field except level and compares and hashes on all six.
 */
package app.model;

import androidx.emoji2.text.w_2;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SquareUser {
    public final int uid;
    @NotNull public final String username;
    @NotNull public final String avatar;
    public final int level;
    @NotNull public final String groupname;
    public final boolean staff;

    /**
     * Getters cover uid, username, avatar, groupname and staff; level is read through the public
     * field only.
     */
    public final int getUid() { return uid; }
    public final String getUsername() { return username; }
    public final String getAvatar() { return avatar; }
    public final String getGroupname() { return groupname; }
    public final boolean isStaff() { return staff; }

    /**
     * level comes second here but fourth in field order; the strings are stored without a null
     * check.
     */
    public SquareUser(int uid, int level, @NotNull String username, @NotNull String avatar, @NotNull String groupname, boolean staff) {
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.level = level;
        this.groupname = groupname;
        this.staff = staff;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SquareUser)) {
            return false;
        }
        SquareUser sqUser = (SquareUser) obj;
        // Each field takes part, so a change in level alone makes two users unequal.
        return this.uid == sqUser.uid && Intrinsics.areEqual(this.username, sqUser.username) && Intrinsics.areEqual(this.avatar, sqUser.avatar) && this.level == sqUser.level && Intrinsics.areEqual(this.groupname, sqUser.groupname) && this.staff == sqUser.staff;
    }

    @Override
    public final int hashCode() {
        // uid seeds the hash; username, avatar, level and groupname are folded in order, and
        // Boolean.hashCode(staff) is added last.
        return Boolean.hashCode(this.staff) + w_2.c(w_2.b(this.level, w_2.c(w_2.c(Integer.hashCode(this.uid) * 31, 31, this.username), 31, this.avatar), 31), 31, this.groupname);
    }

    @Override
    public final String toString() {
        // Printed under the tag SqUser, with staff last.
        StringBuilder sb = new StringBuilder("SqUser(uid=");
        sb.append(this.uid);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", groupname=");
        sb.append(this.groupname);
        sb.append(", staff=");
        return w_2.n(sb, this.staff, ")");
    }
}
