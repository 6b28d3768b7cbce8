/*
 * Holds one rule record of seventeen values: a state string, five flags, an int cost and balance,
 * price, label and tip strings, two URLs and a list of tip links. Everything is set once in the
 * constructor; equals compares all seventeen in order, hashCode folds them in the same order, and
 * getType and getLabel expose state and tag under other names.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TelRule {
    /**
     * Many arguments share a type: five booleans and nine strings sit in a fixed order, so a
     * swapped pair such as payUrl and viewUrl still compiles and only shows in behaviour.
     */
    public TelRule(String state, boolean visible, boolean paid, int cost,
                   String creditTitle, int balance, boolean enough,
                   String price, boolean unlocked, boolean vip,
                   String via, String tag,
                   String payUrl, String viewUrl,
                   String tips, String tipsHtml,
                   ArrayList tipLinks) {
        this.state = state; this.visible = visible; this.paid = paid; this.cost = cost;
        this.creditTitle = creditTitle; this.balance = balance; this.enough = enough;
        this.price = price; this.unlocked = unlocked; this.vip = vip;
        this.via = via; this.tag = tag; this.payUrl = payUrl; this.viewUrl = viewUrl;
        // tipLinks keeps the caller's ArrayList, so later edits to that list change this rule's
        // equals and hashCode.
        this.tips = tips; this.tipsHtml = tipsHtml; this.tipLinks = tipLinks;
    }

    public final String state;
    public final boolean visible;
    public final boolean paid;
    public final int cost;
    public final String creditTitle;
    public final int balance;
    /**
     * enough is stored as passed; nothing here computes it from balance and cost.
     */
    public final boolean enough;
    public final String price;
    public final boolean unlocked;
    public final boolean vip;
    public final String via;
    public final String tag;
    public final String payUrl;
    public final String viewUrl;
    public final String tips;
    /**
     * tipsHtml is kept apart from tips and both take part in equality, so two rules with the same
     * plain tips but different HTML are unequal.
     */
    public final String tipsHtml;
    public final List tipLinks;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TelRule)) {
            return false;
        }
        TelRule other = (TelRule) o;
        if (!Intrinsics.areEqual(state, other.state)) {
            return false;
        }
        if (visible != other.visible) {
            return false;
        }
        if (paid != other.paid) {
            return false;
        }
        if (cost != other.cost) {
            return false;
        }
        if (!Intrinsics.areEqual(creditTitle, other.creditTitle)) {
            return false;
        }
        if (balance != other.balance) {
            return false;
        }
        if (enough != other.enough) {
            return false;
        }
        if (!Intrinsics.areEqual(price, other.price)) {
            return false;
        }
        if (unlocked != other.unlocked) {
            return false;
        }
        if (vip != other.vip) {
            return false;
        }
        if (!Intrinsics.areEqual(via, other.via)) {
            return false;
        }
        if (!Intrinsics.areEqual(tag, other.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(payUrl, other.payUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(viewUrl, other.viewUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(tips, other.tips)) {
            return false;
        }
        if (!Intrinsics.areEqual(tipsHtml, other.tipsHtml)) {
            return false;
        }
        if (!Intrinsics.areEqual(tipLinks, other.tipLinks)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // state and tipLinks are hashed with direct hashCode calls, so a null state or null
        // tipLinks throws NullPointerException while equals tolerates both.
        int hash = w_2.d(w_2.d(state.hashCode() * 31, 31, visible), 31, paid);
        int hash1 = w_2.c(w_2.b(cost, hash, 31), 31, creditTitle);
        int hash2 = w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.d(w_2.d(w_2.c(w_2.d(w_2.b(balance,
                hash1, 31), 31, enough), 31, price), 31, unlocked), 31, vip), 31, via), 31, tag), 31, payUrl), 31,
                viewUrl), 31, tips), 31, tipsHtml);
        return tipLinks.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        // The field list ends with tipLinks, printed through the list's own toString.
        return UiHelper.appendListAndString(new StringBuilder("TelRule(state=").append(state).append(", visible=")
                .append(visible).append(", paid=").append(paid).append(", cost=").append(cost).append(", creditTitle=")
                .append(creditTitle).append(", balance=").append(balance).append(", enough=").append(enough)
                .append(", price=").append(price).append(", unlocked=").append(unlocked).append(", vip=").append(vip)
                .append(", via=").append(via).append(", tag=").append(tag).append(", payUrl=").append(payUrl)
                .append(", viewUrl=").append(viewUrl).append(", tips=").append(tips).append(", tipsHtml=")
                .append(tipsHtml).append(", tipLinks="), tipLinks, ")");
    }

    /**
     * getType returns state and getLabel returns tag, so callers using these names read the same
     * values as the fields.
     */
    public final String getType() { return this.state; }
    public final String getLabel() { return this.tag; }
}
