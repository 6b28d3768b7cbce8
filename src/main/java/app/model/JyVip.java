/*
 * Immutable bundle of thirteen values: title and colour; lists of ranks, gifts, meals and right
 * strings; one JyQuota; a credit title; three integer costs (contact, refresh, top); a tip; and a
 * web url. The constructor refuses null for every reference field, so the other methods
 * dereference them without checks. Equality and hashing cover all thirteen fields, and list fields
 * are compared element by element in order. Companion holds a shared MenuParser instance that
 * nothing in this class calls.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class JyVip {
    public static final MenuParser Companion = new MenuParser();
    public final String color;
    public final int contactCost;
    public final String creditTitle;
    public final List<Gift> gifts;
    public final List<JyMeal> meals;
    public final JyQuota quota;
    public final int refreshCost;
    public final List<String> rights;
    public final List<JyRank> ranks;
    public final String title;
    public final int topCost;
    public final String tip;
    public final String webUrl;

    /**
     * Each checkNotNullParameter call throws at once, naming the parameter, if that argument is
     * null, so a bad caller fails here and not later in hashCode. The three int costs need no
     * check, and any value, including zero or a negative one, is stored as given.
     */
    public JyVip(String title, String color, List<JyRank> ranks, List<Gift> gifts, JyQuota quota, List<JyMeal> meals, String creditTitle, int contactCost, int refreshCost, int topCost, String tip, List<String> rights, String webUrl) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(ranks, "ranks");
        Intrinsics.checkNotNullParameter(gifts, "gifts");
        Intrinsics.checkNotNullParameter(quota, "quota");
        Intrinsics.checkNotNullParameter(meals, "meals");
        Intrinsics.checkNotNullParameter(creditTitle, "creditTitle");
        Intrinsics.checkNotNullParameter(tip, "tip");
        Intrinsics.checkNotNullParameter(rights, "rights");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        this.title = title;
        this.color = color;
        this.ranks = ranks;
        this.gifts = gifts;
        this.quota = quota;
        this.meals = meals;
        this.creditTitle = creditTitle;
        this.contactCost = contactCost;
        this.refreshCost = refreshCost;
        this.topCost = topCost;
        this.tip = tip;
        this.rights = rights;
        this.webUrl = webUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JyVip)) {
            return false;
        }
        JyVip other = (JyVip) obj;
        // Compares in constructor order and stops at the first mismatch. Lists use List.equals, so
        // the same elements in another order, or one extra element, make the objects unequal.
        return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.color, other.color) && Intrinsics.areEqual(this.ranks, other.ranks) && Intrinsics.areEqual(this.gifts, other.gifts) && Intrinsics.areEqual(this.quota, other.quota) && Intrinsics.areEqual(this.meals, other.meals) && Intrinsics.areEqual(this.creditTitle, other.creditTitle) && this.contactCost == other.contactCost && this.refreshCost == other.refreshCost && this.topCost == other.topCost && Intrinsics.areEqual(this.tip, other.tip) && Intrinsics.areEqual(this.rights, other.rights) && Intrinsics.areEqual(this.webUrl, other.webUrl);
    }

    public final int hashCode() {
        // Starts from title times 31 and folds in each later field with 31 as the multiplier.
        // Quota's own hash is added before that running total is multiplied by 31, and webUrl is
        // added last. Because the same thirteen fields feed both this and equals, equal objects
        // always get the same value.
        return this.webUrl.hashCode() + androidx.emoji2.text.w_2.f(this.rights, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.topCost, androidx.emoji2.text.w_2.b(this.refreshCost, androidx.emoji2.text.w_2.b(this.contactCost, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.meals, (this.quota.hashCode() + androidx.emoji2.text.w_2.f(this.gifts, androidx.emoji2.text.w_2.f(this.ranks, androidx.emoji2.text.w_2.c(this.title.hashCode() * 31, 31, this.color), 31), 31)) * 31, 31), 31, this.creditTitle), 31), 31), 31), 31, this.tip), 31);
    }

    /**
     * Lists print through their own toString, for example ranks=[...] with each element's toString
     * inside the brackets.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("JyVip(title=");
        sb.append(this.title);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", ranks=");
        sb.append(this.ranks);
        sb.append(", gifts=");
        sb.append(this.gifts);
        sb.append(", quota=");
        sb.append(this.quota);
        sb.append(", meals=");
        sb.append(this.meals);
        sb.append(", creditTitle=");
        sb.append(this.creditTitle);
        sb.append(", contactCost=");
        sb.append(this.contactCost);
        sb.append(", refreshCost=");
        sb.append(this.refreshCost);
        sb.append(", topCost=");
        sb.append(this.topCost);
        sb.append(", tip=");
        sb.append(this.tip);
        sb.append(", rights=");
        sb.append(this.rights);
        sb.append(", webUrl=");
        return androidx.emoji2.text.w_2.m(sb, this.webUrl, ")");
    }
}
