/*
 * Immutable page of order results: an item list, a page number, a total, a hasMore flag, a list of
 * ScoTab tabs, status and keyword strings, a ScoTip empty state and a web URL. equals, hashCode
 * and toString each cover the nine instance fields in declaration order. A static ModelCompanion
 * instance named Companion is attached to the class.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ScoOrderPage {
    public final List items;
    public final int page;
    public final int total;
    public final boolean hasMore;
    public final List<ScoTab> tabs;
    public final String status;
    public final String keyword;
    public final ScoTip emptyState;
    public final String webUrl;
    /**
     * Created when the class is initialized and shared by every instance.
     */
    public static final ModelCompanion Companion = new ModelCompanion();

    /**
     * The parameters are typed as ArrayList while the fields are List; nothing is null-checked or
     * copied, so both lists are held by reference.
     */
    public ScoOrderPage(ArrayList items, int page, int total, boolean hasMore, ArrayList tabs, String status, String keyword, ScoTip emptyState, String webUrl) {
        this.items = items;
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
        this.tabs = tabs;
        this.status = status;
        this.keyword = keyword;
        this.emptyState = emptyState;
        this.webUrl = webUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoOrderPage)) {
            return false;
        }
        ScoOrderPage scoOrderPage = (ScoOrderPage) obj;
        // The lists compare by content through Intrinsics.areEqual, then the ints and the flag by
        // value, then the strings and emptyState.
        if (!Intrinsics.areEqual(this.items, scoOrderPage.items)) {
            return false;
        }
        if (this.page != scoOrderPage.page) {
            return false;
        }
        if (this.total != scoOrderPage.total) {
            return false;
        }
        if (this.hasMore != scoOrderPage.hasMore) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabs, scoOrderPage.tabs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, scoOrderPage.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyword, scoOrderPage.keyword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emptyState, scoOrderPage.emptyState)) {
            return false;
        }
        return Intrinsics.areEqual(this.webUrl, scoOrderPage.webUrl);
    }

    public final int hashCode() {
        // c folds items, page, total, hasMore, tabs, status and keyword in that order through the
        // w_2 helpers, passing 31 each time.
        int c = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.tabs, androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(this.total, androidx.emoji2.text.w_2.b(this.page, this.items.hashCode() * 31, 31), 31), 31, this.hasMore), 31), 31, this.status), 31, this.keyword);
        // emptyState's hash is added to c and the sum multiplied by 31 before webUrl.hashCode() is
        // added. Example: c of 5, an emptyState hash of 1 and a webUrl hash of 2 give (1 + 5)*31 +
        // 2 = 188.
        return this.webUrl.hashCode() + ((this.emptyState.hashCode() + c) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ScoOrderPage(items=");
        sb.append(this.items);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(", tabs=");
        sb.append(this.tabs);
        sb.append(", status=");
        sb.append(this.status);
        // keyword prints under the shorter label "kw", and emptyState under "empty".
        sb.append(", kw=");
        sb.append(this.keyword);
        sb.append(", empty=");
        sb.append(this.emptyState);
        sb.append(", webUrl=");
        return androidx.emoji2.text.w_2.m(sb, this.webUrl, ")");
    }
}
