/*
 * Read-only snapshot of a user's quota. It holds VIP status and rank, an end time, allowance and
 * used counts for phone lookups, refreshes, top and gift, two discount values and a few counters.
 * remainingTel and remainingRefresh turn each allowance/used pair into a count that is never
 * negative and is 0 for non-VIP users. describe builds a one-line status string from the rank, the
 * end time and those two counts. equals, hashCode and toString cover all seventeen fields in
 * declaration order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class JyQuota {
    public final int uid;
    public final boolean isVip;
    public final int rankId;
    public final String rank;
    public final int end;
    public final int tel;
    public final int telUsed;
    public final int refresh;
    public final int refreshUsed;
    public final int top;
    public final int topUsed;
    public final int gift;
    public final int topDiscount;
    public final int giftDiscount;
    public final int count;
    public final int last;
    public final int credit;

    public JyQuota() {
        // The no-argument constructor delegates to the full one. It gives a non-VIP quota with all
        // counts and times at 0 and an empty rank. topDiscount and giftDiscount are set to 10
        // instead of 0.
        this(0, false, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, 10, 10, 0, 0, 0);
    }

    /**
     * For a VIP this is refresh minus refreshUsed, clamped at 0: refresh=5 and refreshUsed=2 give
     * 3, while refresh=5 and refreshUsed=7 give 0. A non-VIP always gets 0, whatever the counts
     * are.
     */
    public final int remainingRefresh() {
        int remaining = 0;
        if (this.isVip) {
            int diff = this.refresh - this.refreshUsed;
            if (diff >= 0) {
                remaining = diff;
            }

            return remaining;
        }

        return 0;
    }

    /**
     * Same rule as remainingRefresh, applied to the tel allowance: VIP gets tel minus telUsed but
     * never less than 0, and non-VIP gets 0. For example tel=3 and telUsed=1 give 2.
     */
    public final int remainingTel() {
        int remaining = 0;
        if (this.isVip) {
            int diff = this.tel - this.telUsed;
            if (diff >= 0) {
                remaining = diff;
            }

            return remaining;
        }

        return 0;
    }

    /**
     * Picks one of three layouts: a fixed text for non-VIP users, or one of two VIP layouts chosen
     * by the end value.
     */
    public final String describe() {
        String description;
        if (!this.isVip) {
            // For non-VIP users the string is constant and does not depend on any count or rank.
            description = "\u666e\u901a\u7528\u6237 \u00b7 \u5f00\u901a\u4f1a\u5458\u53ef\u514d\u8d39\u67e5\u7535\u8bdd\u3001\u5237\u65b0\u4e0e\u7f6e\u9876";
        } else {
            String rankName = this.rank;
            int endTime = this.end;
            // A positive end counts as an end time and is formatted through
            // JsonModelParser.formatDate. The result is rank, date, remaining phone lookups and
            // then remaining refreshes. For example remainingTel=2 and remainingRefresh=3 put 2
            // and then 3 into the text.
            if (endTime > 0) {
                StringBuilder sb = new StringBuilder().append(rankName).append(" \u00b7 \u5230\u671f ").append(
                        JsonModelParser.formatDate(endTime));
                int tel = this.remainingTel();
                sb.append(" \u00b7 \u67e5\u7535\u8bdd\u5269 ").append(tel).append(" \u6b21 \u00b7 \u5237\u65b0\u5269 ");
                int refresh = this.remainingRefresh();
                sb.append(refresh).append(" \u6b21");
                description = sb.toString();
            } else {
                StringBuilder sb1 =
                        new StringBuilder().append(rankName).append(" \u00b7 \u6c38\u4e45\u4f1a\u5458 \u00b7 \u67e5\u7535\u8bdd\u5269 ");
                int tel1 = this.remainingTel();
                sb1.append(tel1).append(" \u6b21 \u00b7 \u5237\u65b0\u5269 ");
                int refresh1 = this.remainingRefresh();
                sb1.append(refresh1).append(" \u6b21");
                description = sb1.toString();
            }
        }

        return description;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JyQuota)) {
            return false;
        }
        JyQuota jyQuota = (JyQuota) other;
        if (this.uid != jyQuota.uid) {
            return false;
        }
        if (this.isVip != jyQuota.isVip) {
            return false;
        }
        if (this.rankId != jyQuota.rankId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rank, jyQuota.rank)) {
            return false;
        }
        if (this.end != jyQuota.end) {
            return false;
        }
        if (this.tel != jyQuota.tel) {
            return false;
        }
        if (this.telUsed != jyQuota.telUsed) {
            return false;
        }
        if (this.refresh != jyQuota.refresh) {
            return false;
        }
        if (this.refreshUsed != jyQuota.refreshUsed) {
            return false;
        }
        if (this.top != jyQuota.top) {
            return false;
        }
        if (this.topUsed != jyQuota.topUsed) {
            return false;
        }
        if (this.gift != jyQuota.gift) {
            return false;
        }
        if (this.topDiscount != jyQuota.topDiscount) {
            return false;
        }
        if (this.giftDiscount != jyQuota.giftDiscount) {
            return false;
        }
        if (this.count != jyQuota.count) {
            return false;
        }
        if (this.last != jyQuota.last) {
            return false;
        }
        // credit is the last field compared. Any difference in the seventeen fields makes two
        // quotas unequal.
        return this.credit == jyQuota.credit;
    }

    public final int hashCode() {
        // The uid hash seeds the fold, then isVip, rankId and rank are mixed in before the
        // remaining ints, each with multiplier 31 in declaration order.
        int result = w_2.d(Integer.hashCode(this.uid) * 31, 31, this.isVip);
        result = w_2.c(w_2.b(this.rankId, result, 31), 31, this.rank);
        result = w_2.b(this.end, result, 31);
        result = w_2.b(this.tel, result, 31);
        result = w_2.b(this.telUsed, result, 31);
        result = w_2.b(this.refresh, result, 31);
        result = w_2.b(this.refreshUsed, result, 31);
        result = w_2.b(this.top, result, 31);
        result = w_2.b(this.topUsed, result, 31);
        result = w_2.b(this.gift, result, 31);
        result = w_2.b(this.topDiscount, result, 31);
        result = w_2.b(this.giftDiscount, result, 31);
        result = w_2.b(this.count, result, 31);
        result = w_2.b(this.last, result, 31);
        return Integer.hashCode(this.credit) + result;
    }

    public final String toString() {
        // Some labels differ from the field names: isVip prints as vip and rankId prints as
        // rankid.
        StringBuilder sb = new StringBuilder().append("JyQuota(uid=").append(this.uid).append(", vip=").append(
                this.isVip).append(", rankid=").append(this.rankId).append(", rank=").append(
                this.rank).append(", end=").append(this.end).append(", tel=").append(this.tel).append(", telUsed=").append(
                this.telUsed).append(", refresh=").append(this.refresh).append(", refreshUsed=").append(
                this.refreshUsed).append(", top=").append(this.top).append(", topUsed=").append(
                this.topUsed).append(", gift=").append(this.gift).append(", topDiscount=").append(
                this.topDiscount).append(", giftDiscount=").append(this.giftDiscount).append(", count=").append(
                this.count).append(", last=").append(this.last).append(", credit=");
        return w_2.l(sb, this.credit, ")");
    }

    /**
     * Only rank is null-checked, because every other parameter is a primitive. The values are
     * stored unchanged, so used counts larger than the allowance are possible and are clamped only
     * by the remaining methods.
     */
    public JyQuota(int uid, boolean isVip, int rankId, String rank, int end, int tel,
            int telUsed, int refresh, int refreshUsed, int top, int topUsed, int gift, int topDiscount,
            int giftDiscount, int count, int last, int credit) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        this.uid = uid;
        this.isVip = isVip;
        this.rankId = rankId;
        this.rank = rank;
        this.end = end;
        this.tel = tel;
        this.telUsed = telUsed;
        this.refresh = refresh;
        this.refreshUsed = refreshUsed;
        this.top = top;
        this.topUsed = topUsed;
        this.gift = gift;
        this.topDiscount = topDiscount;
        this.giftDiscount = giftDiscount;
        this.count = count;
        this.last = last;
        this.credit = credit;
    }
}
