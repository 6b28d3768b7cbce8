/*
 * An immutable record of one board: its id and parent id, activity counters, descriptive strings,
 * a followed flag and a list of child boards. Every field is final and set once by the
 * constructor, so changing the follow state goes through withFollowed, which builds a new instance
 * instead of changing this one. equals, hashCode and toString each cover all eighteen fields in
 * the same order, so two boards built from the same data compare equal and hash alike.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class Board {
    /**
     * Primary key of the board; the getter below exposes it as getId, and toString labels it fid.
     */
    public final int boardId;

    /** The board id, as ComposeActivity reads it. */
    public final int getId() { return boardId; }
    /**
     * Id of the enclosing board, labelled fup in toString.
     */
    public final int parentId;
    public final String name;
    public final String kind;
    public final int threads;
    public final int posts;
    public final int todayPosts;
    public final int yesterdayPosts;
    public final int rank;
    public final int favTimes;
    public final long lastPost;
    public final String description;
    public final String icon;
    public final int memberNum;
    public final String founder;
    public final String url;
    /**
     * The only field that withFollowed replaces; every other field carries over unchanged.
     */
    public final boolean followed;
    /**
     * A raw list of sub-boards. The constructor does not null-check it, but hashCode calls
     * children.hashCode() directly, so a board can be hashed only when this list is non-null.
     */
    public final java.util.List<Board> children;

    /**
     * Stores each argument as given, with no null checks and no defensive copy, so the caller's
     * children list is held by reference.
     */
    public Board(int boardId, int parentId, String name, String kind,
                 int threads, int posts, int todayPosts, int yesterdayPosts,
                 int rank, int favTimes, long lastPost, String description,
                 String icon, int memberNum, String founder, String url,
                 boolean followed, java.util.List children) {
        super();
        this.boardId = boardId;
        this.parentId = parentId;
        this.name = name;
        this.kind = kind;
        this.threads = threads;
        this.posts = posts;
        this.todayPosts = todayPosts;
        this.yesterdayPosts = yesterdayPosts;
        this.rank = rank;
        this.favTimes = favTimes;
        this.lastPost = lastPost;
        this.description = description;
        this.icon = icon;
        this.memberNum = memberNum;
        this.founder = founder;
        this.url = url;
        this.followed = followed;
        this.children = children;
    }

    // Copy of the board with only the followed flag replaced.
    public static Board withFollowed(Board board, boolean isFollowed) {
        // Reads every field into a local and passes them back in constructor parameter order, with
        // only followed swapped in. A field added to Board must be threaded through here in the
        // matching position. For example, a board with boardId 7 and followed false yields a board
        // with boardId 7 and followed true that shares the same children list object.
        int fid = board.boardId;
        int fup = board.parentId;
        String name = board.name;
        String kind = board.kind;
        int threads = board.threads;
        int posts = board.posts;
        int todayposts = board.todayPosts;
        int yesterdayposts = board.yesterdayPosts;
        int rank = board.rank;
        int favtimes = board.favTimes;
        long lastpost = board.lastPost;
        String description = board.description;
        String icon = board.icon;
        int membernum = board.memberNum;
        String founder = board.founder;
        String url = board.url;
        boolean followed = isFollowed;
        java.util.List children = board.children;
        return new Board(fid, fup, name, kind, threads, posts, todayposts, yesterdayposts, rank, favtimes, lastpost, description, icon, membernum, founder, url, followed, children);
    }

    /**
     * Returns false at the first field that differs. Strings and the children list go through
     * Intrinsics.areEqual, which treats two nulls as equal; numbers and the flag compare by value.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Board) {
            Board board = (Board) obj;
            if (this.boardId != board.boardId) {
                return false;
            }
            if (this.parentId != board.parentId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, board.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.kind, board.kind)) {
                return false;
            }
            if (this.threads != board.threads) {
                return false;
            }
            if (this.posts != board.posts) {
                return false;
            }
            if (this.todayPosts != board.todayPosts) {
                return false;
            }
            if (this.yesterdayPosts != board.yesterdayPosts) {
                return false;
            }
            if (this.rank != board.rank) {
                return false;
            }
            if (this.favTimes != board.favTimes) {
                return false;
            }
            if (this.lastPost != board.lastPost) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, board.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.icon, board.icon)) {
                return false;
            }
            if (this.memberNum != board.memberNum) {
                return false;
            }
            if (!Intrinsics.areEqual(this.founder, board.founder)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, board.url)) {
                return false;
            }
            if (this.followed != board.followed) {
                return false;
            }
            // List equality is element by element, so child lists holding equal boards in the same
            // order match, and the check recurses down the whole tree.
            if (!Intrinsics.areEqual(this.children, board.children)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Feeds the fields that equals compares into the result in the same order, passing 31 to each
     * w_2 step, so equal boards give equal hashes.
     */
    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(boardId) * 31;
        int c = w_2.c(w_2.c(w_2.b(parentId, hashCode, 31), 31, name), 31, kind);
        int b = w_2.b(threads, c, 31);
        int b1 = w_2.b(posts, b, 31);
        int b2 = w_2.b(todayPosts, b1, 31);
        int b3 = w_2.b(yesterdayPosts, b2, 31);
        int b4 = w_2.b(rank, b3, 31);
        int b5 = w_2.b(favTimes, b4, 31);
        int c1 = w_2.c(w_2.c(w_2.e(lastPost, b5, 31), 31, description), 31, icon);
        int d = w_2.d(w_2.c(w_2.c(w_2.b(memberNum, c1, 31), 31, founder), 31, url), 31, followed);
        // children is added last with a direct hashCode call, which requires a non-null list.
        return children.hashCode() + d;
    }

    /**
     * The labels use lower-case names such as fid, fup and todayposts rather than the Java field
     * names. The builder, the children list and the closing parenthesis are handed to
     * UiHelper.appendListAndString.
     */
    @Override
    public String toString() {
        return UiHelper.appendListAndString(new StringBuilder("Board(fid=").append(boardId).append(", fup=").append(parentId)
                .append(", name=").append(name).append(", kind=").append(kind).append(", threads=").append(threads)
                .append(", posts=").append(posts).append(", todayposts=").append(todayPosts)
                .append(", yesterdayposts=").append(yesterdayPosts).append(", rank=").append(rank)
                .append(", favtimes=").append(favTimes).append(", lastpost=").append(lastPost)
                .append(", description=").append(description).append(", icon=").append(icon)
                .append(", membernum=").append(memberNum).append(", founder=").append(founder)
                .append(", url=").append(url).append(", followed=").append(followed)
                .append(", children="), children, ")");
    }
}
