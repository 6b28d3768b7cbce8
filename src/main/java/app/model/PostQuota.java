/*
 * Holds a posting allowance as an immutable value: login and free flags, a remaining count, today,
 * month and overall limits, tip and price strings, a credit title, cost and balance, a canPost
 * flag, a block tip and a mobile URL. The constructor derives and checks nothing, so remain,
 * canPost and the limits are stored exactly as passed. Whoever builds the object is responsible
 * for their consistency. equals, hashCode and toString each cover all sixteen fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class PostQuota {
    public final boolean login;
    public final boolean free;
    /**
     * Not computed from todayLimit and todayUsed here: todayLimit 5 and todayUsed 2 may arrive
     * with any remain value.
     */
    public final int remain;
    public final int todayLimit;
    public final int todayUsed;
    public final int monthLimit;
    public final int allLimit;
    public final String tips;
    /**
     * cost and postPrice are strings while creditCost is an int, so equals compares the first two
     * by content and the credit cost numerically.
     */
    public final String cost;
    public final String postPrice;
    public final String creditTitle;
    public final int creditCost;
    public final int creditBalance;
    /**
     * Stored as given and not tied to creditBalance or remain; a quota built with remain 0 can
     * still carry canPost true.
     */
    public final boolean canPost;
    public final String blockTip;
    public final String mobileUrl;

    /**
     * Sixteen positional arguments: three booleans and seven ints, five of the ints in an unbroken
     * run. Swapping two of those ints still compiles, so callers must follow the field order
     * exactly.
     */
    public PostQuota(boolean login, boolean free, int remain, int todayLimit, int todayUsed, int monthLimit, int allLimit, String tips, String cost, String postPrice, String creditTitle, int creditCost, int creditBalance, boolean canPost, String blockTip, String mobileUrl) {
        this.login = login;
        this.free = free;
        this.remain = remain;
        this.todayLimit = todayLimit;
        this.todayUsed = todayUsed;
        this.monthLimit = monthLimit;
        this.allLimit = allLimit;
        this.tips = tips;
        this.cost = cost;
        this.postPrice = postPrice;
        this.creditTitle = creditTitle;
        this.creditCost = creditCost;
        this.creditBalance = creditBalance;
        this.canPost = canPost;
        this.blockTip = blockTip;
        this.mobileUrl = mobileUrl;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("PostQuota(login=");
        sb.append(this.login);
        sb.append(", free=");
        sb.append(this.free);
        sb.append(", remain=");
        sb.append(this.remain);
        sb.append(", todayLimit=");
        sb.append(this.todayLimit);
        sb.append(", todayUsed=");
        sb.append(this.todayUsed);
        sb.append(", monthLimit=");
        sb.append(this.monthLimit);
        sb.append(", allLimit=");
        sb.append(this.allLimit);
        sb.append(", tips=");
        sb.append(this.tips);
        sb.append(", cost=");
        sb.append(this.cost);
        sb.append(", postPrice=");
        sb.append(this.postPrice);
        sb.append(", creditTitle=");
        sb.append(this.creditTitle);
        sb.append(", creditCost=");
        sb.append(this.creditCost);
        sb.append(", creditBalance=");
        sb.append(this.creditBalance);
        sb.append(", canPost=");
        sb.append(this.canPost);
        sb.append(", blockTip=");
        sb.append(this.blockTip);
        sb.append(", mobileUrl=");
        return androidx.emoji2.text.w_2.m(sb, this.mobileUrl, ")");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash is seeded with Boolean.hashCode(login) times 31, which is 1231 × 31 = 38161
        // when login is true. The remaining fields are folded in declaration order, and
        // mobileUrl's own hashCode is added last, so mobileUrl must be non-null.
        return this.mobileUrl.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(this.creditBalance, androidx.emoji2.text.w_2.b(this.creditCost, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.allLimit, androidx.emoji2.text.w_2.b(this.monthLimit, androidx.emoji2.text.w_2.b(this.todayUsed, androidx.emoji2.text.w_2.b(this.todayLimit, androidx.emoji2.text.w_2.b(this.remain, androidx.emoji2.text.w_2.d(Boolean.hashCode(this.login) * 31, 31, this.free), 31), 31), 31), 31), 31), 31, this.tips), 31, this.cost), 31, this.postPrice), 31, this.creditTitle), 31), 31), 31, this.canPost), 31, this.blockTip);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostQuota)) {
            return false;
        }
        PostQuota postQuota = (PostQuota) obj;
        // Comparison runs in field order and stops at the first difference. Strings use the
        // null-safe Intrinsics.areEqual, so two null tips count as equal.
        if (this.login != postQuota.login) {
            return false;
        }
        if (this.free != postQuota.free) {
            return false;
        }
        if (this.remain != postQuota.remain) {
            return false;
        }
        if (this.todayLimit != postQuota.todayLimit) {
            return false;
        }
        if (this.todayUsed != postQuota.todayUsed) {
            return false;
        }
        if (this.monthLimit != postQuota.monthLimit) {
            return false;
        }
        if (this.allLimit != postQuota.allLimit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tips, postQuota.tips)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cost, postQuota.cost)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postPrice, postQuota.postPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creditTitle, postQuota.creditTitle)) {
            return false;
        }
        if (this.creditCost != postQuota.creditCost) {
            return false;
        }
        if (this.creditBalance != postQuota.creditBalance) {
            return false;
        }
        if (this.canPost != postQuota.canPost) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blockTip, postQuota.blockTip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileUrl, postQuota.mobileUrl)) {
            return false;
        }
        return true;
    }
}
