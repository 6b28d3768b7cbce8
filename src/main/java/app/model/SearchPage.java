/*
 * Immutable page holding a keyword, three FeedItem lists (threads, locals, portals), a Board list,
 * hot strings with their title, and a hasMore flag. The constructor takes raw ArrayLists and
 * stores them in typed List fields without any check, so the element types depend on the caller.
 * Equality and hashing cover all eight fields, and lists are compared element by element in order.
 * Companion holds a shared ResponseParsers instance that this class does not use.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchPage {
    public static final ResponseParsers Companion = new ResponseParsers();
    public final List<Board> boards;
    public final boolean hasMore;
    public final List<String> hot;
    public final String hotTitle;
    public final String keyword;
    public final List<FeedItem> locals;
    public final List<FeedItem> portals;
    public final List<FeedItem> threads;

    /**
     * No argument is checked. Assigning a raw ArrayList to List<FeedItem> is an unchecked
     * conversion, so a list holding other types fails only when an element is read as a FeedItem.
     */
    public SearchPage(String keyword, ArrayList threads, ArrayList locals, ArrayList portals, ArrayList boards, ArrayList hot, String hotTitle, boolean hasMore) {
        this.keyword = keyword;
        this.threads = threads;
        this.locals = locals;
        this.portals = portals;
        this.boards = boards;
        this.hot = hot;
        this.hotTitle = hotTitle;
        this.hasMore = hasMore;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchPage)) {
            return false;
        }
        SearchPage other = (SearchPage) obj;
        return Intrinsics.areEqual(this.keyword, other.keyword) && Intrinsics.areEqual(this.threads, other.threads) && Intrinsics.areEqual(this.locals, other.locals) && Intrinsics.areEqual(this.portals, other.portals) && Intrinsics.areEqual(this.boards, other.boards) && Intrinsics.areEqual(this.hot, other.hot) && Intrinsics.areEqual(this.hotTitle, other.hotTitle) && this.hasMore == other.hasMore;
    }

    public final int hashCode() {
        // hasMore contributes Boolean.hashCode, which is 1231 for true and 1237 for false, added
        // last after the other seven fields are folded in with 31.
        return Boolean.hashCode(this.hasMore) + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.hot, androidx.emoji2.text.w_2.f(this.boards, androidx.emoji2.text.w_2.f(this.portals, androidx.emoji2.text.w_2.f(this.locals, androidx.emoji2.text.w_2.f(this.threads, this.keyword.hashCode() * 31, 31), 31), 31), 31), 31), 31, this.hotTitle);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchPage(keyword=");
        sb.append(this.keyword);
        sb.append(", threads=");
        sb.append(this.threads);
        sb.append(", locals=");
        sb.append(this.locals);
        sb.append(", portals=");
        sb.append(this.portals);
        sb.append(", boards=");
        sb.append(this.boards);
        sb.append(", hot=");
        sb.append(this.hot);
        sb.append(", hotTitle=");
        sb.append(this.hotTitle);
        sb.append(", hasMore=");
        return androidx.emoji2.text.w_2.n(sb, this.hasMore, ")");
    }
}
