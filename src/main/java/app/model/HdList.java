/*
 * Holds one page of results as an immutable value. A kind string sits beside three typed lists
 * (cards, orders and bms), and page, total and hasMore describe where the page sits. equals and
 * hashCode cover all seven fields, and toString prints them in the same order.
 */
package app.model;

import java.util.List;

public final class HdList {
    public final String kind;
    public final List<HdCard> cards;
    public final List<HdOrder> orders;
    public final List<HdBm> bms;
    public final int page;
    public final int total;
    public final boolean hasMore;

    /**
     * Raw List parameters are stored into typed fields without any element check, and no argument
     * is null-checked. Because hashCode calls kind.hashCode directly, kind must be non-null before
     * the value is hashed.
     */
    public HdList(String kind, List cards, List orders, List bms, int page, int total, boolean hasMore) {
        this.kind = kind;
        this.cards = cards;
        this.orders = orders;
        this.bms = bms;
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HdList)) {
            return false;
        }
        HdList hdList = (HdList) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.kind, hdList.kind) || !kotlin.jvm.internal.Intrinsics.areEqual(this.cards, hdList.cards) || !kotlin.jvm.internal.Intrinsics.areEqual(this.orders, hdList.orders) || !kotlin.jvm.internal.Intrinsics.areEqual(this.bms, hdList.bms) || this.page != hdList.page || this.total != hdList.total || this.hasMore != hdList.hasMore) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeds with kind's hash times 31, then folds in cards, orders, bms, page and total in
        // that order; hasMore's Boolean hash (1231 or 1237) is added last.
        return Boolean.hashCode(this.hasMore) + androidx.emoji2.text.w_2.b(this.total, androidx.emoji2.text.w_2.b(this.page, androidx.emoji2.text.w_2.f(this.bms, androidx.emoji2.text.w_2.f(this.orders, androidx.emoji2.text.w_2.f(this.cards, this.kind.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HdList(kind=");
        sb.append(this.kind);
        sb.append(", cards=");
        sb.append(this.cards);
        sb.append(", orders=");
        sb.append(this.orders);
        sb.append(", bms=");
        sb.append(this.bms);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", hasMore=");
        // Prints all seven fields in declaration order, ending with hasMore and the closing
        // parenthesis.
        return androidx.emoji2.text.w_2.n(sb, this.hasMore, ")");
    }
}
