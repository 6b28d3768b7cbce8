/*
 * Comment page record, in final fields, holding its items, page number, two counts and a hasMore
 * flag. All five fields together decide equality, hashing and the text form.
 */
package app.model;

import androidx.emoji2.text.DataClassHelpers;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ToutiaoCommentPage {
    /**
     * A static field, created once when the class loads and shared by every page. It takes no part
     * in equals, hashCode or toString.
     */
    public static final EmojiDeleter FACTORY = new EmojiDeleter();
    public final List<ToutiaoComment> items;
    public final int page;
    public final int total;
    public final int all;
    public final boolean hasMore;

    /**
     * items arrives as a raw ArrayList and is stored without copying, so later changes to that
     * list alter this page's equality and hash.
     */
    public ToutiaoCommentPage(ArrayList items, int page, int total, int all, boolean hasMore) {
        this.items = items;
        this.page = page;
        this.total = total;
        this.all = all;
        this.hasMore = hasMore;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToutiaoCommentPage)) {
            return false;
        }
        ToutiaoCommentPage toutiaoCommentPage = (ToutiaoCommentPage) obj;
        if (!Intrinsics.areEqual(this.items, toutiaoCommentPage.items) || this.page != toutiaoCommentPage.page || this.total != toutiaoCommentPage.total || this.all != toutiaoCommentPage.all || this.hasMore != toutiaoCommentPage.hasMore) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // items is hashed by a direct call and must be non-null. hasMore is added last and
        // contributes Boolean.hashCode's 1231 for true or 1237 for false.
        return Boolean.hashCode(this.hasMore) + DataClassHelpers.addIntHash(this.all, DataClassHelpers.addIntHash(this.total, DataClassHelpers.addIntHash(this.page, this.items.hashCode() * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ToutiaoCommentPage(items=");
        sb.append(this.items);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", all=");
        sb.append(this.all);
        sb.append(", hasMore=");
        // The closing hasMore value and ")" are written by DataClassHelpers.finishWithBoolean.
        return DataClassHelpers.finishWithBoolean(sb, this.hasMore, ")");
    }
}
