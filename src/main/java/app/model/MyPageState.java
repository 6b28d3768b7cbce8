/*
 * Holds one user's state for a page as an immutable value: login, saved and ownership flags, a
 * list of order ids, a count and a card flag. Three getters expose collected, orderIds and card
 * under the names their readers use. Equality and hashing cover all seven fields.
 */
package app.model;

import java.util.List;

// Per-user state: login, favourite, order ids, enroll count, owner/admin flags and card flag.
public final class MyPageState {
    public final boolean logged;
    public final boolean collected;
    public final List<?> orderIds;
    public final int bmNum;
    public final boolean isOwner;
    public final boolean isAdmin;
    public final boolean card;

    /** Whether the user has saved this activity, as HdDetailActivity reads it. */
    public final boolean getFaved() { return collected; }

    /** The user's order ids for this activity, as HdDetailActivity reads them. */
    public final List<?> getOrders() { return orderIds; }

    /** Whether the user holds the member card, as the sign-up screen asks it. */
    public final boolean isMember() { return card; }

    /**
     * No argument is null-checked. orderIds is stored by reference, so later edits to the caller's
     * list show through getOrders.
     */
    public MyPageState(boolean logged, boolean collected, List<?> orderIds, int bmNum, boolean isOwner, boolean isAdmin, boolean card) {
        this.logged = logged;
        this.collected = collected;
        this.orderIds = orderIds;
        this.bmNum = bmNum;
        this.isOwner = isOwner;
        this.isAdmin = isAdmin;
        this.card = card;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MyPageState)) return false;

        final MyPageState that = (MyPageState) other;

        // Fields compare in declaration order and the first mismatch returns false. orderIds goes
        // through Intrinsics.areEqual, so two null lists count as equal.
        if (this.logged != that.logged) return false;
        if (this.collected != that.collected) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderIds, that.orderIds)) return false;
        if (this.bmNum != that.bmNum) return false;
        if (this.isOwner != that.isOwner) return false;
        if (this.isAdmin != that.isAdmin) return false;
        if (this.card != that.card) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // When logged is true, the result starts at 1231 before six more folds by 31.
        int result = Boolean.hashCode(this.logged);
        result = result * 31 + Boolean.hashCode(this.collected);
        // orderIds must be non-null here, though equals and the constructor accept null.
        result = result * 31 + this.orderIds.hashCode();
        result = result * 31 + Integer.hashCode(this.bmNum);
        result = result * 31 + Boolean.hashCode(this.isOwner);
        result = result * 31 + Boolean.hashCode(this.isAdmin);
        result = result * 31 + Boolean.hashCode(this.card);
        return result;
    }

    @Override
    public final String toString() {
        // Logs show this state under the HdMy label.
        return ""
            + "HdMy(logged=" + this.logged
            + ", collected=" + this.collected
            + ", orderIds=" + this.orderIds
            + ", bmNum=" + this.bmNum
            + ", isOwner=" + this.isOwner
            + ", isAdmin=" + this.isAdmin
            + ", card=" + this.card
            + ")"
            + "";
    }
}
