/*
 * Immutable snapshot of a thread view made of forty-five fields: metadata, counters, flags, the
 * posts list, share and report strings, prev and next navigation, and permissions. The constructor
 * rejects only a null prev or next. copy$default rebuilds an instance with new favorited,
 * authorFollowed or reward values and null-checks almost every reference field. equals, hashCode
 * and toString each cover every field in declaration order, and one EmojiDeleter is created at
 * class initialization and shared through a static field.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadDetail {
    public final int tid;
    public final int fid;
    /**
     * board is a String that copy$default requires to be non-null, while boardInfo next to it may
     * be null: hashCode maps a null boardInfo to 0, and copy$default never checks it.
     */
    public final String board;
    public final Board boardInfo;
    public final String title;
    public final Author author;
    public final String timeAgo;
    public final int views;
    public final int replies;
    public final boolean closed;
    public final boolean locked;
    public final String lockHint;
    public final String cover;
    public final int digest;
    public final int special;
    public final boolean top;
    public final boolean favorited;
    public final int recommends;
    public final int heats;
    public final boolean descOrder;
    public final int authorUid;
    /**
     * Declared as List<Post> but filled from the raw List constructor parameter, so element types
     * are not checked at construction.
     */
    public final List<Post> posts;
    public final int page;
    public final boolean hasMore;
    public final boolean canReply;
    public final String url;
    /**
     * time is the only long field; equals compares it with !=, and hashCode folds it in through
     * its own helper call rather than the int one.
     */
    public final long time;
    public final int allReplies;

    /**
     * Fields from favCount on follow allReplies in constructor order; in copy$default, firstPid is
     * the last parameter covered by mask, at bit 31, and showSupport is the first covered by
     * mask2, at bit 0.
     */
    public final int favCount;
    public final boolean authorFollowed;
    public final boolean authorOnlyMode;
    public final int firstPid;
    public final boolean showSupport;
    public final boolean canRate;
    public final Reward reward;
    public final String boardWebUrl;
    public final String webUrl;
    public final String shareTitle;
    public final String shareSubject;
    public final String shareIntroduce;
    public final String shareImg;
    public final String reportUrl;
    public final ThreadNav prev;
    public final ThreadNav next;
    /**
     * perm is stored without a constructor check, but hashCode dereferences it directly, so it
     * must be non-null before the object is hashed.
     */
    public final Permission perm;
    /**
     * Assigned once in the static initializer, so every reference to ThreadDetail sees the same
     * EmojiDeleter instance.
     */
    public static final EmojiDeleter DEFAULT_INSTANCE;

    public ThreadDetail(int tid, int fid, String board, Board boardInfo, String title, Author author, String timeAgo, int views, int replies, boolean closed, boolean locked, String lockHint, String cover, int digest, int special, boolean top, boolean favorited, int recommends, int heats, boolean descOrder, int authorUid, List posts, int page, boolean hasMore, boolean canReply, String url, long time, int allReplies, int favCount, boolean authorFollowed, boolean authorOnlyMode, int firstPid, boolean showSupport, boolean canRate, Reward reward, String boardWebUrl, String webUrl, String shareTitle, String shareSubject, String shareIntroduce, String shareImg, String reportUrl, ThreadNav prev, ThreadNav next, Permission perm) {
        // Only prev and next are null-checked, and this happens before any field is assigned, so a
        // null in either ends construction before any field is set.
        Intrinsics.checkNotNullParameter(prev, "prev");
        Intrinsics.checkNotNullParameter(next, "next");
        this.tid = tid;
        this.fid = fid;
        this.board = board;
        this.boardInfo = boardInfo;
        this.title = title;
        this.author = author;
        this.timeAgo = timeAgo;
        this.views = views;
        this.replies = replies;
        this.closed = closed;
        this.locked = locked;
        this.lockHint = lockHint;
        this.cover = cover;
        this.digest = digest;
        this.special = special;
        this.top = top;
        this.favorited = favorited;
        this.recommends = recommends;
        this.heats = heats;
        this.descOrder = descOrder;
        this.authorUid = authorUid;
        this.posts = posts;
        this.page = page;
        this.hasMore = hasMore;
        this.canReply = canReply;
        this.url = url;
        this.time = time;
        this.allReplies = allReplies;
        this.favCount = favCount;
        this.authorFollowed = authorFollowed;
        this.authorOnlyMode = authorOnlyMode;
        this.firstPid = firstPid;
        this.showSupport = showSupport;
        this.canRate = canRate;
        this.reward = reward;
        this.boardWebUrl = boardWebUrl;
        this.webUrl = webUrl;
        this.shareTitle = shareTitle;
        this.shareSubject = shareSubject;
        this.shareIntroduce = shareIntroduce;
        this.shareImg = shareImg;
        this.reportUrl = reportUrl;
        this.prev = prev;
        this.next = next;
        this.perm = perm;
    }

    /**
     * Mask bits follow constructor parameter positions: mask covers parameters 0 to 31 and mask2
     * covers 32 onward, and a set bit means the passed value is ignored and the source's value is
     * kept. Example: favorited is parameter 16, giving bit 65536; authorFollowed is parameter 29,
     * giving 0x20000000; reward is parameter 34, and 34 minus 32 gives bit 2, value 4, in mask2.
     */
    public static ThreadDetail copy$default(ThreadDetail threadDetail, boolean favoritedValue, boolean authorFollowedValue, Reward reward, int mask, int mask2) {
        // Example: a mask2 of 4 keeps the source reward even when a new one is passed, while a
        // mask2 of 0 uses the reward argument.
        if ((mask2 & 4) != 0)
            reward = threadDetail.reward;
        // Example: a mask of 65536 with favoritedValue true still yields the source's favorited
        // value, while a mask of 0 applies true.
        if ((mask & 65536) != 0)
            favoritedValue = threadDetail.favorited;
        if ((mask & 0x20000000) != 0)
            authorFollowedValue = threadDetail.authorFollowed;
        // Every other field is read straight from the source, so the copy holds the same posts
        // list and other object references instead of duplicates.
        int tid = threadDetail.tid;
        int fid = threadDetail.fid;
        String board = threadDetail.board;
        Board boardInfo = threadDetail.boardInfo;
        String title = threadDetail.title;
        Author author = threadDetail.author;
        String timeAgo = threadDetail.timeAgo;
        int views = threadDetail.views;
        int replies = threadDetail.replies;
        boolean closed = threadDetail.closed;
        boolean locked = threadDetail.locked;
        String lockHint = threadDetail.lockHint;
        String cover = threadDetail.cover;
        int digest = threadDetail.digest;
        int special = threadDetail.special;
        boolean top = threadDetail.top;
        boolean favorited = favoritedValue;
        int recommends = threadDetail.recommends;
        int heats = threadDetail.heats;
        boolean descOrder = threadDetail.descOrder;
        int authorUid = threadDetail.authorUid;
        List posts = threadDetail.posts;
        int page = threadDetail.page;
        boolean hasMore = threadDetail.hasMore;
        boolean canReply = threadDetail.canReply;
        String url = threadDetail.url;
        long time = threadDetail.time;
        int allReplies = threadDetail.allReplies;
        int favCount = threadDetail.favCount;
        boolean authorFollowed = authorFollowedValue;
        boolean authorOnlyMode = threadDetail.authorOnlyMode;
        int firstPid = threadDetail.firstPid;
        boolean showSupport = threadDetail.showSupport;
        boolean canRate = threadDetail.canRate;
        String boardWebUrl = threadDetail.boardWebUrl;
        String webUrl = threadDetail.webUrl;
        String shareTitle = threadDetail.shareTitle;
        String shareSubject = threadDetail.shareSubject;
        String shareIntroduce = threadDetail.shareIntroduce;
        String shareImg = threadDetail.shareImg;
        String reportUrl = threadDetail.reportUrl;
        ThreadNav prev = threadDetail.prev;
        ThreadNav next = threadDetail.next;
        Permission perm = threadDetail.perm;
        // These checks run on the values about to be copied, so a source whose board, title,
        // author or any other listed field is null fails here, although the constructor accepted
        // it; boardInfo is the only reference field left unchecked.
        Intrinsics.checkNotNullParameter(board, "board");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(timeAgo, "timeAgo");
        Intrinsics.checkNotNullParameter(lockHint, "lockHint");
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(posts, "posts");
        Intrinsics.checkNotNullParameter(url, "url");
        // reward is checked after the mask has been applied, so a null reward argument with bit 4
        // of mask2 set still succeeds when the source reward is non-null.
        Intrinsics.checkNotNullParameter(reward, "reward");
        Intrinsics.checkNotNullParameter(boardWebUrl, "boardWebUrl");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        Intrinsics.checkNotNullParameter(shareTitle, "shareTitle");
        Intrinsics.checkNotNullParameter(shareSubject, "shareSubject");
        Intrinsics.checkNotNullParameter(shareIntroduce, "shareIntroduce");
        Intrinsics.checkNotNullParameter(shareImg, "shareImg");
        Intrinsics.checkNotNullParameter(reportUrl, "reportUrl");
        Intrinsics.checkNotNullParameter(prev, "prev");
        Intrinsics.checkNotNullParameter(next, "next");
        Intrinsics.checkNotNullParameter(perm, "perm");
        // The new object goes through the constructor again, so its prev and next checks run a
        // second time.
        return new ThreadDetail(tid, fid, board, boardInfo, title, author, timeAgo, views, replies, closed, locked, lockHint, cover, digest, special, top, favorited, recommends, heats, descOrder, authorUid, posts, page, hasMore, canReply, url, time, allReplies, favCount, authorFollowed, authorOnlyMode, firstPid, showSupport, canRate, reward, boardWebUrl, webUrl, shareTitle, shareSubject, shareIntroduce, shareImg, reportUrl, prev, next, perm);
    }


    @Override
    public final boolean equals(Object other) {
        // The identity check short-circuits, and instanceof returns false for null or any other
        // type.
        if (this == other) return true;
        if (!(other instanceof ThreadDetail)) return false;
        ThreadDetail that = (ThreadDetail) other;
        // Primitive fields use != and reference fields use Intrinsics.areEqual, which treats two
        // nulls as equal, so two instances that both have a null boardInfo can still match.
        if (this.tid != that.tid) return false;
        if (this.fid != that.fid) return false;
        if (!Intrinsics.areEqual(this.board, that.board)) return false;
        if (!Intrinsics.areEqual(this.boardInfo, that.boardInfo)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.author, that.author)) return false;
        if (!Intrinsics.areEqual(this.timeAgo, that.timeAgo)) return false;
        if (this.views != that.views) return false;
        if (this.replies != that.replies) return false;
        if (this.closed != that.closed) return false;
        if (this.locked != that.locked) return false;
        if (!Intrinsics.areEqual(this.lockHint, that.lockHint)) return false;
        if (!Intrinsics.areEqual(this.cover, that.cover)) return false;
        if (this.digest != that.digest) return false;
        if (this.special != that.special) return false;
        if (this.top != that.top) return false;
        if (this.favorited != that.favorited) return false;
        if (this.recommends != that.recommends) return false;
        if (this.heats != that.heats) return false;
        if (this.descOrder != that.descOrder) return false;
        if (this.authorUid != that.authorUid) return false;
        // posts is compared through List.equals, so two snapshots match only when their post lists
        // hold equal elements in the same order.
        if (!Intrinsics.areEqual(this.posts, that.posts)) return false;
        if (this.page != that.page) return false;
        if (this.hasMore != that.hasMore) return false;
        if (this.canReply != that.canReply) return false;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        if (this.time != that.time) return false;
        if (this.allReplies != that.allReplies) return false;
        if (this.favCount != that.favCount) return false;
        if (this.authorFollowed != that.authorFollowed) return false;
        if (this.authorOnlyMode != that.authorOnlyMode) return false;
        if (this.firstPid != that.firstPid) return false;
        if (this.showSupport != that.showSupport) return false;
        if (this.canRate != that.canRate) return false;
        if (!Intrinsics.areEqual(this.reward, that.reward)) return false;
        if (!Intrinsics.areEqual(this.boardWebUrl, that.boardWebUrl)) return false;
        if (!Intrinsics.areEqual(this.webUrl, that.webUrl)) return false;
        if (!Intrinsics.areEqual(this.shareTitle, that.shareTitle)) return false;
        if (!Intrinsics.areEqual(this.shareSubject, that.shareSubject)) return false;
        if (!Intrinsics.areEqual(this.shareIntroduce, that.shareIntroduce)) return false;
        if (!Intrinsics.areEqual(this.shareImg, that.shareImg)) return false;
        if (!Intrinsics.areEqual(this.reportUrl, that.reportUrl)) return false;
        if (!Intrinsics.areEqual(this.prev, that.prev)) return false;
        if (!Intrinsics.areEqual(this.next, that.next)) return false;
        if (!Intrinsics.areEqual(this.perm, that.perm)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with the multiplier 31, starting from tid's hash
        // times 31, so reordering or adding fields changes every result.
        int result = Integer.hashCode(this.tid) * 31;
        result = w_2.c(w_2.b(this.fid, result, 31), 31, this.board);
        Board board = this.boardInfo;
        // A null boardInfo contributes 0 here; title follows through the helper call.
        result = w_2.c((result + (board == null ? 0 : board.hashCode())) * 31, 31, this.title);
        // author is dereferenced directly, so hashing requires a non-null author although the
        // constructor does not check it.
        result = w_2.c((this.author.hashCode() + result) * 31, 31, this.timeAgo);
        result = w_2.b(this.views, result, 31);
        result = w_2.c(w_2.c(w_2.d(w_2.d(w_2.b(this.replies, result, 31), 31, this.closed), 31, this.locked), 31, this.lockHint), 31, this.cover);
        result = w_2.b(this.digest, result, 31);
        result = w_2.d(w_2.d(w_2.b(this.special, result, 31), 31, this.top), 31, this.favorited);
        result = w_2.b(this.recommends, result, 31);
        result = w_2.d(w_2.b(this.heats, result, 31), 31, this.descOrder);
        result = w_2.b(this.authorUid, result, 31);
        result = w_2.f(this.posts, result, 31);
        result = w_2.c(w_2.d(w_2.d(w_2.b(this.page, result, 31), 31, this.hasMore), 31, this.canReply), 31, this.url);
        result = w_2.e(this.time, result, 31);
        result = w_2.b(this.allReplies, result, 31);
        result = w_2.d(w_2.d(w_2.b(this.favCount, result, 31), 31, this.authorFollowed), 31, this.authorOnlyMode);
        result = w_2.d(w_2.d(w_2.b(this.firstPid, result, 31), 31, this.showSupport), 31, this.canRate);
        // reward is likewise dereferenced directly before the seven web, share and report strings
        // are folded in order.
        result = w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c((this.reward.hashCode() + result) * 31, 31, this.boardWebUrl), 31, this.webUrl), 31, this.shareTitle), 31, this.shareSubject), 31, this.shareIntroduce), 31, this.shareImg), 31, this.reportUrl);
        // prev and next are always present, because the constructor passes both through Intrinsics.checkNotNullParameter
        // before storing them.
        result = (this.prev.hashCode() + result) * 31;
        result = (this.next.hashCode() + result) * 31;
        // perm is added last, with no trailing multiply by 31.
        return this.perm.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order; posts is rendered through the list's own
        // toString, so the output grows with the number of posts.
        return "ThreadDetail(tid=" + this.tid + ", fid=" + this.fid + ", board=" + this.board + ", boardInfo=" + this.boardInfo + ", title=" + this.title + ", author=" + this.author + ", timeAgo=" + this.timeAgo + ", views=" + this.views + ", replies=" + this.replies + ", closed=" + this.closed + ", locked=" + this.locked + ", lockHint=" + this.lockHint + ", cover=" + this.cover + ", digest=" + this.digest + ", special=" + this.special + ", top=" + this.top + ", favorited=" + this.favorited + ", recommends=" + this.recommends + ", heats=" + this.heats + ", descOrder=" + this.descOrder + ", authorUid=" + this.authorUid + ", posts=" + this.posts + ", page=" + this.page + ", hasMore=" + this.hasMore + ", canReply=" + this.canReply + ", url=" + this.url + ", time=" + this.time + ", allReplies=" + this.allReplies + ", favCount=" + this.favCount + ", authorFollowed=" + this.authorFollowed + ", authorOnlyMode=" + this.authorOnlyMode + ", firstPid=" + this.firstPid + ", showSupport=" + this.showSupport + ", canRate=" + this.canRate + ", reward=" + this.reward + ", boardWebUrl=" + this.boardWebUrl + ", webUrl=" + this.webUrl + ", shareTitle=" + this.shareTitle + ", shareSubject=" + this.shareSubject + ", shareIntroduce=" + this.shareIntroduce + ", shareImg=" + this.shareImg + ", reportUrl=" + this.reportUrl + ", prev=" + this.prev + ", next=" + this.next + ", perm=" + this.perm + ")";
    }

    static {
        final EmojiDeleter emojiDeleter = new EmojiDeleter();
        DEFAULT_INSTANCE = emojiDeleter;}
}
