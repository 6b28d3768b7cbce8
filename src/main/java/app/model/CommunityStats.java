/*
 * Immutable snapshot of six integer counters, today, yesterday, posts, threads, members and
 * boards, with field-by-field equality, hashing and text form. No range is enforced, so negative
 * or overflowed counts are stored as given.
 */
package app.model;

public final class CommunityStats {
    public final int today;
    public final int yesterday;
    public final int posts;
    public final int threads;
    public final int members;
    public final int boards;
    public CommunityStats(int today, int yesterday, int posts, int threads, int members, int boards) {
        this.today = today;
        this.yesterday = yesterday;
        this.posts = posts;
        this.threads = threads;
        this.members = members;
        this.boards = boards;
    }

    @Override
    public final int hashCode() {
        // The seed is today * 31 because Integer.hashCode returns the value itself; with today = 4
        // the seed is 124. Overflow in later steps wraps silently.
        int result = Integer.hashCode(today) * 31;
        result = androidx.emoji2.text.w_2.b(yesterday, result, 31);
        result = androidx.emoji2.text.w_2.b(posts, result, 31);
        result = androidx.emoji2.text.w_2.b(threads, result, 31);
        result = androidx.emoji2.text.w_2.b(members, result, 31);
        // The last counter is added without a further multiply, so raising boards by one raises
        // the final hash by exactly one when every other field is unchanged.
        result = result + Integer.hashCode(boards);
        return result;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof CommunityStats)) return false;
        CommunityStats that = (CommunityStats) other;
        // Comparison runs in declaration order, and the first mismatching counter returns false
        // without checking the rest.
        if (this.today != that.today) return false;
        if (this.yesterday != that.yesterday) return false;
        if (this.posts != that.posts) return false;
        if (this.threads != that.threads) return false;
        if (this.members != that.members) return false;
        if (this.boards != that.boards) return false;
        return true;
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("CommunityStats(today=");
        sb.append(today);
        sb.append(", yesterday=");
        sb.append(yesterday);
        sb.append(", posts=");
        sb.append(posts);
        sb.append(", threads=");
        sb.append(threads);
        sb.append(", members=");
        sb.append(members);
        sb.append(", boards=");
        sb.append(boards);
        sb.append(")");
        return sb.toString();
    }
}
