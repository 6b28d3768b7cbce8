/*
 * Holds one immutable ranking entry: a user id, name, avatar, three integer counts and a group
 * name. equals compares all seven fields, strings null-tolerantly, and hashCode folds them in the
 * same order with the multiply-by-31 step.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SignRank {
    public final int uid;
    public final String username;
    public final String avatar;
    public final int days;
    public final int total;
    public final int credit;
    public final String groupname;

    /**
     * Nothing is validated, so any int values, negative ones included, and null strings are stored
     * unchanged.
     */
    public SignRank(int uid, String username, String avatar, int days, int total,
                    int credit, String groupname) {
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.days = days;
        this.total = total;
        this.credit = credit;
        this.groupname = groupname;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignRank)) return false;
        SignRank that = (SignRank) other;
        // uid is compared first, so records for different users fail fast before any string
        // comparison.
        return this.uid == that.uid
                && Intrinsics.areEqual(this.username, that.username)
                && Intrinsics.areEqual(this.avatar, that.avatar)
                && this.days == that.days
                && this.total == that.total
                && this.credit == that.credit
                && Intrinsics.areEqual(this.groupname, that.groupname);
    }

    @Override
    public int hashCode() {
        int result = uid;
        // username, avatar and groupname are dereferenced here, so each must be non-null for
        // hashing to return.
        result = 31 * result + username.hashCode();
        result = 31 * result + avatar.hashCode();
        result = 31 * result + days;
        result = 31 * result + total;
        result = 31 * result + credit;
        result = 31 * result + groupname.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SignRank(uid=" + uid + ", username=" + username + ", avatar=" + avatar
                + ", days=" + days + ", total=" + total + ", credit=" + credit
                + ", groupname=" + groupname + ")";
    }
}
