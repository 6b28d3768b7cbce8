/*
 * Holds an immutable snapshot of fifteen user values: identity strings, integer counters, a long
 * registration value and four stat counts. The constructor copies arguments straight into public
 * final fields, and five getters expose some of them under other names. equals and hashCode cover
 * all fifteen fields in the same order, with string fields compared null-tolerantly but
 * dereferenced when hashing.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Profile {
    public final int uid;
    public final String username;
    public final String avatar;
    public final String groupname;
    public final int adminId;
    public final int credits;
    public final int posts;
    public final int threads;
    public final long regDate;
    public final int newPm;
    public final String spaceUrl;
    public final int statThreads;
    public final int statReplies;
    public final int statLocals;
    public final int statFavorites;

    /**
     * No argument is checked; each is stored exactly as passed, so null strings are accepted here.
     */
    public Profile(int uid, String username, String avatar, String groupname, int adminId,
                   int credits, int posts, int threads, long regDate, int newPm, String spaceUrl,
                   int statThreads, int statReplies, int statLocals, int statFavorites) {
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.groupname = groupname;
        this.adminId = adminId;
        this.credits = credits;
        this.posts = posts;
        this.threads = threads;
        this.regDate = regDate;
        this.newPm = newPm;
        this.spaceUrl = spaceUrl;
        this.statThreads = statThreads;
        this.statReplies = statReplies;
        this.statLocals = statLocals;
        this.statFavorites = statFavorites;
    }

    /**
     * getGroup returns groupname; getReplies, getLocals and getFavorites return the three matching
     * stat counts; getUnread returns newPm. statThreads has no such alias.
     */
    public final String getGroup() { return this.groupname; }
    public final int getReplies() { return this.statReplies; }
    public final int getLocals() { return this.statLocals; }
    public final int getFavorites() { return this.statFavorites; }
    public final int getUnread() { return this.newPm; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Profile)) return false;
        Profile that = (Profile) other;
        // regDate is the only long, compared with == like the ints, so two profiles that differ
        // only in that value are unequal.
        return this.uid == that.uid
                && Intrinsics.areEqual(this.username, that.username)
                && Intrinsics.areEqual(this.avatar, that.avatar)
                && Intrinsics.areEqual(this.groupname, that.groupname)
                && this.adminId == that.adminId
                && this.credits == that.credits
                && this.posts == that.posts
                && this.threads == that.threads
                && this.regDate == that.regDate
                && this.newPm == that.newPm
                && Intrinsics.areEqual(this.spaceUrl, that.spaceUrl)
                && this.statThreads == that.statThreads
                && this.statReplies == that.statReplies
                && this.statLocals == that.statLocals
                && this.statFavorites == that.statFavorites;
    }

    @Override
    public int hashCode() {
        int result = uid;
        // username, avatar, groupname and spaceUrl are dereferenced, so hashing throws
        // NullPointerException if any of them is null.
        result = 31 * result + username.hashCode();
        result = 31 * result + avatar.hashCode();
        result = 31 * result + groupname.hashCode();
        result = 31 * result + adminId;
        result = 31 * result + credits;
        result = 31 * result + posts;
        result = 31 * result + threads;
        // Long.hashCode folds the 64-bit value to an int by XOR-ing its upper and lower 32 bits,
        // so for example a regDate of 1 contributes 1.
        result = 31 * result + java.lang.Long.hashCode(regDate);
        result = 31 * result + newPm;
        result = 31 * result + spaceUrl.hashCode();
        result = 31 * result + statThreads;
        result = 31 * result + statReplies;
        result = 31 * result + statLocals;
        result = 31 * result + statFavorites;
        return result;
    }

    @Override
    public String toString() {
        // The printed labels adminid, regdate and newpm are lowercase and differ from the field
        // names, so anything matching this text must use these spellings.
        return "Profile(uid=" + uid + ", username=" + username + ", avatar=" + avatar
                + ", groupname=" + groupname + ", adminid=" + adminId + ", credits=" + credits
                + ", posts=" + posts + ", threads=" + threads + ", regdate=" + regDate
                + ", newpm=" + newPm + ", spaceUrl=" + spaceUrl + ", statThreads=" + statThreads
                + ", statReplies=" + statReplies + ", statLocals=" + statLocals
                + ", statFavorites=" + statFavorites + ")";
    }
}
