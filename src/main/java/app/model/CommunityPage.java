/*
 * Immutable result of parsing the community screen. It holds the login flag, the stats header and
 * four lists of Board: favorite, recommend, boards and tree. The constructor rejects null for the
 * stats and each list, so the methods can call hashCode on them without null checks. equals,
 * hashCode and toString cover all six fields in declaration order. The follow-list view reads the
 * favorite list through getItems.
 */
package app.model;

import java.util.List;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bundle of the community screen: stats header, favorite boards, recommended
 * topics, all boards and the board tree.
 */
public final class CommunityPage {
    /**
     * The shared PageParser instance holds no state. PageParser's parse methods are static.
     */
    public static final PageParser parser = new PageParser();
    public final boolean logged;
    public final CommunityStats stats;
    public final List<Board> favorite;
    public final List<Board> recommend;
    public final List<Board> boards;
    public final List<Board> tree;

    public CommunityPage(boolean logged, CommunityStats stats, List<Board> favorite, List<Board> recommend,
            List<Board> boards, List<Board> tree) {
        // Intrinsics.checkNotNullParameter throws as soon as a null is passed. A page therefore
        // always has a non-null stats object and four non-null lists, though the lists may be
        // empty.
        Intrinsics.checkNotNullParameter(stats, "stats");
        Intrinsics.checkNotNullParameter(favorite, "favorite");
        Intrinsics.checkNotNullParameter(recommend, "recommend");
        Intrinsics.checkNotNullParameter(boards, "boards");
        Intrinsics.checkNotNullParameter(tree, "tree");
        this.logged = logged;
        this.stats = stats;
        this.favorite = favorite;
        this.recommend = recommend;
        this.boards = boards;
        this.tree = tree;
    }

    /** The follow list's board tab shows the favorite boards as its items. */
    public final List<Board> getItems() {
        // This returns the same list object, not a copy. Changes made through it show up in the
        // favorite field.
        return favorite;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommunityPage)) {
            return false;
        }
        CommunityPage communityPage = (CommunityPage) other;
        if (this.logged != communityPage.logged) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stats, communityPage.stats)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favorite, communityPage.favorite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommend, communityPage.recommend)) {
            return false;
        }
        // The last two lists are compared only when everything before them already matched. The
        // page is equal only if boards and tree both match.
        return Intrinsics.areEqual(this.boards, communityPage.boards) ?
                Intrinsics.areEqual(this.tree, communityPage.tree) : false;
    }

    public final int hashCode() {
        // Boolean.hashCode gives fixed values for true and false, so the login flag adds a
        // constant to the seed before the stats hash is folded in.
        int result = Boolean.hashCode(this.logged) * 31;
        result = (this.stats.hashCode() + result) * 31;
        result = w_2.f(this.favorite, result, 31);
        result = w_2.f(this.recommend, result, 31);
        result = w_2.f(this.boards, result, 31);
        return this.tree.hashCode() + result;
    }

    public final String toString() {
        return UiHelper.appendListAndString(
                new StringBuilder("CommunityPage(logged=").append(this.logged).append(", stats=").append(
                        this.stats).append(", favorite=").append(this.favorite).append(", recommend=").append(
                        this.recommend).append(", boards=").append(this.boards).append(", tree="),
                this.tree, ")");
    }
}
