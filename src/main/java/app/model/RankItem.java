/*
 * Holds one immutable entry of twenty-nine fields: a rank position, an id, several int counters,
 * many strings and one Author. Every argument is stored without a null check. equals compares the
 * fields in declaration order and stops at the first mismatch. hashCode folds the same fields in
 * the same order, so equal items hash alike, and toString prints every field.
 */
package app.model;

import androidx.emoji2.text.w_2;

public final class RankItem {

    public final int rank;

    public final String type;

    public final String view;

    /**
     * Holds the constructor parameter id. toString labels it "id=", so logs show id while code
     * reads itemId.
     */
    public final int itemId;

    public final String title;

    public final String board;

    /**
     * Compared through Author's equals, and hashCode calls author.hashCode() directly. author must
     * therefore be non-null whenever an item is hashed, for example as a key in a HashMap.
     */
    public final Author author;

    public final String timeAgo;

    public final int replies;

    public final int views;

    public final int heats;

    public final int hot;

    public final String username;

    public final String avatar;

    public final int level;

    public final String groupname;

    public final int credits;

    public final int posts;

    public final int threads;

    public final int oltime;

    public final int value;

    public final String name;

    public final String kind;

    public final String icon;

    public final String description;

    public final int todayposts;

    public final int favtimes;

    public final String url;

    /**
     * The last field. equals accepts null here through areEqual, but hashCode calls
     * spaceUrl.hashCode() directly and so needs it non-null.
     */
    public final String spaceUrl;

    /**
     * Twenty-nine positional parameters, many of them adjacent ints such as replies, views, heats
     * and hot. Swapping two of them still compiles and silently moves values between fields.
     * Nothing is null-checked.
     */
    public RankItem(int rank, String type, String view, int id, String title, String board, Author author, String timeAgo, int replies, int views, int heats, int hot, String username, String avatar, int level, String groupname, int credits, int posts, int threads, int oltime, int value, String name, String kind, String icon, String description, int todayposts, int favtimes, String url, String spaceUrl) {
        this.rank = rank;
        this.type = type;
        this.view = view;
        this.itemId = id;
        this.title = title;
        this.board = board;
        this.author = author;
        this.timeAgo = timeAgo;
        this.replies = replies;
        this.views = views;
        this.heats = heats;
        this.hot = hot;
        this.username = username;
        this.avatar = avatar;
        this.level = level;
        this.groupname = groupname;
        this.credits = credits;
        this.posts = posts;
        this.threads = threads;
        this.oltime = oltime;
        this.value = value;
        this.name = name;
        this.kind = kind;
        this.icon = icon;
        this.description = description;
        this.todayposts = todayposts;
        this.favtimes = favtimes;
        this.url = url;
        this.spaceUrl = spaceUrl;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity shortcut avoids up to twenty-nine comparisons.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RankItem)) {
            return false;
        }
        RankItem that = (RankItem) other;
        // Checks run in declaration order, not cost order. An early int mismatch returns before
        // any string is compared.
        if (this.rank != that.rank) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.view, that.view)) {
            return false;
        }
        if (this.itemId != that.itemId) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.board, that.board)) {
            return false;
        }
        // areEqual treats two null authors as equal and a null author against a non-null one as
        // unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.author, that.author)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.timeAgo, that.timeAgo)) {
            return false;
        }
        if (this.replies != that.replies) {
            return false;
        }
        if (this.views != that.views) {
            return false;
        }
        if (this.heats != that.heats) {
            return false;
        }
        if (this.hot != that.hot) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.username, that.username)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.avatar, that.avatar)) {
            return false;
        }
        if (this.level != that.level) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.groupname, that.groupname)) {
            return false;
        }
        if (this.credits != that.credits) {
            return false;
        }
        if (this.posts != that.posts) {
            return false;
        }
        if (this.threads != that.threads) {
            return false;
        }
        if (this.oltime != that.oltime) {
            return false;
        }
        if (this.value != that.value) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.kind, that.kind)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.icon, that.icon)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }
        if (this.todayposts != that.todayposts) {
            return false;
        }
        if (this.favtimes != that.favtimes) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.spaceUrl, that.spaceUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(rank) is rank itself, so rank 3 seeds 93 before type and view are
        // folded in.
        int result = w_2.c(w_2.c(Integer.hashCode(this.rank) * 31, 31, this.type), 31, this.view);
        result = w_2.c(w_2.c(w_2.b(this.itemId, result, 31), 31, this.title), 31, this.board);
        // author is folded by hand. For example, a running result of 10 and an author hash of 5
        // give (5 + 10) * 31 = 465, and then timeAgo is folded in.
        result = w_2.c((this.author.hashCode() + result) * 31, 31, this.timeAgo);
        result = w_2.b(this.replies, result, 31);
        result = w_2.b(this.views, result, 31);
        result = w_2.b(this.heats, result, 31);
        result = w_2.c(w_2.c(w_2.b(this.hot, result, 31), 31, this.username), 31, this.avatar);
        result = w_2.c(w_2.b(this.level, result, 31), 31, this.groupname);
        result = w_2.b(this.credits, result, 31);
        result = w_2.b(this.posts, result, 31);
        result = w_2.b(this.threads, result, 31);
        result = w_2.b(this.oltime, result, 31);
        // value, name, kind, icon and description are folded in that order, matching the equals
        // sequence. Int overflow wraps silently, which is harmless for a hash.
        result = w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.value, result, 31), 31, this.name), 31, this.kind), 31, this.icon), 31, this.description);
        result = w_2.b(this.todayposts, result, 31);
        result = w_2.c(w_2.b(this.favtimes, result, 31), 31, this.url);
        // spaceUrl is added without a final multiply.
        return this.spaceUrl.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RankItem(rank=");
        sb.append(this.rank);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", view=");
        sb.append(this.view);
        // The label is "id", not the field name itemId.
        sb.append(", id=");
        sb.append(this.itemId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", board=");
        sb.append(this.board);
        sb.append(", author=");
        // author prints through its own toString. Null strings and a null author print as "null"
        // because StringBuilder.append accepts null.
        sb.append(this.author);
        sb.append(", timeAgo=");
        sb.append(this.timeAgo);
        sb.append(", replies=");
        sb.append(this.replies);
        sb.append(", views=");
        sb.append(this.views);
        sb.append(", heats=");
        sb.append(this.heats);
        sb.append(", hot=");
        sb.append(this.hot);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", groupname=");
        sb.append(this.groupname);
        sb.append(", credits=");
        sb.append(this.credits);
        sb.append(", posts=");
        sb.append(this.posts);
        sb.append(", threads=");
        sb.append(this.threads);
        sb.append(", oltime=");
        sb.append(this.oltime);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", todayposts=");
        sb.append(this.todayposts);
        sb.append(", favtimes=");
        sb.append(this.favtimes);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", spaceUrl=");
        return w_2.m(sb, this.spaceUrl, ")");
    }
}
