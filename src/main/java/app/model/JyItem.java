/*
 * Immutable value holder for one item's card, profile, optional want, contact list, unlock state
 * and cost, social flags and counters, quota and web address, all set once by the constructor.
 * copy builds a new item from an existing one, replacing only a chosen subset of fields and
 * keeping every other field from the source. equals, hashCode and toString each walk all seventeen
 * fields in constructor order, so two items built from the same values compare equal.
 */
package app.model;

import java.util.List;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class JyItem {
    /**
     * Single shared instance of the empty nested class, which declares no members.
     */
    public static final Companion Companion = new Companion();
    public final boolean faved;
    public final boolean fans;
    public final int fanCount;
    public final VipQuota quota;
    public final List<ValueLabel> contact;
    public final JyGuest card;
    public final JyWant want;
    public final int giftCount;
    public final boolean follow;
    public final JyProfile profile;
    public final boolean mutual;
    public final boolean self;
    public final int followCount;
    public final String unlockCreditTitle;
    public final int unlockCost;
    public final String webUrl;
    public final boolean unlocked;

    /**
     * Stores every argument as given, with no checks; hashCode later calls hashCode() on card,
     * profile, quota and webUrl directly, so those four must be non-null before hashing, while
     * want may be null.
     */
    public JyItem(JyGuest card, JyProfile profile, JyWant want, List contact, boolean unlocked, int unlockCost, String unlockCreditTitle, boolean faved, boolean follow, boolean fans, boolean mutual, boolean self, int followCount, int fanCount, int giftCount, VipQuota quota, String webUrl) {
        this.card = card;
        this.profile = profile;
        this.want = want;
        this.contact = contact;
        this.unlocked = unlocked;
        this.unlockCost = unlockCost;
        this.unlockCreditTitle = unlockCreditTitle;
        this.faved = faved;
        this.follow = follow;
        this.fans = fans;
        this.mutual = mutual;
        this.self = self;
        this.followCount = followCount;
        this.fanCount = fanCount;
        this.giftCount = giftCount;
        this.quota = quota;
        this.webUrl = webUrl;
    }

    // Bits set in mask keep the value of the source item instead of the given argument.
    public static JyItem copy(JyItem jyItem, List contact, boolean unlocked, boolean faved, boolean follow, boolean fans, boolean mutual, int giftCount, VipQuota quota, int mask) {
        // Each bit's value is 1 shifted left by that field's zero-based position in the
        // constructor: contact is at position 3, so bit 8, and giftCount at position 14 gives
        // 16384. Example: mask 136 (8 + 128) keeps contact and faved from jyItem and takes
        // unlocked, follow, fans, mutual, giftCount and quota from the arguments; mask 0 takes all
        // eight arguments.
        if ((mask & 8) != 0) {
            contact = jyItem.contact;
        }

        if ((mask & 16) != 0) {
            unlocked = jyItem.unlocked;
        }

        if ((mask & 128) != 0) {
            faved = jyItem.faved;
        }

        if ((mask & 256) != 0) {
            follow = jyItem.follow;
        }

        if ((mask & 512) != 0) {
            fans = jyItem.fans;
        }

        if ((mask & 1024) != 0) {
            mutual = jyItem.mutual;
        }

        if ((mask & 16384) != 0) {
            giftCount = jyItem.giftCount;
        }

        if ((mask & 32768) != 0) {
            quota = jyItem.quota;
        }

        // Fields that copy has no parameter for (card, profile, want, unlockCost,
        // unlockCreditTitle, self, followCount, fanCount, webUrl) always come from jyItem, passed
        // on as the same references, so the new item shares those objects with the source.
        return new JyItem(jyItem.card, jyItem.profile, jyItem.want, contact, unlocked, jyItem.unlockCost, jyItem.unlockCreditTitle, faved, follow, fans, mutual, jyItem.self, jyItem.followCount, jyItem.fanCount, giftCount, quota, jyItem.webUrl);
    }

    public boolean equals(Object other) {
        // Intrinsics.areEqual treats two nulls as equal, so a null want on both sides matches.
        // Fields are checked in constructor order and the first difference returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof JyItem)) {
            return false;
        } else {
            JyItem item = (JyItem) other;
            if (!Intrinsics.areEqual(this.card, item.card)) {
                return false;
            } else if (!Intrinsics.areEqual(this.profile, item.profile)) {
                return false;
            } else if (!Intrinsics.areEqual(this.want, item.want)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contact, item.contact)) {
                return false;
            } else if (this.unlocked != item.unlocked) {
                return false;
            } else if (this.unlockCost != item.unlockCost) {
                return false;
            } else if (!Intrinsics.areEqual(this.unlockCreditTitle, item.unlockCreditTitle)) {
                return false;
            } else if (this.faved != item.faved) {
                return false;
            } else if (this.follow != item.follow) {
                return false;
            } else if (this.fans != item.fans) {
                return false;
            } else if (this.mutual != item.mutual) {
                return false;
            } else if (this.self != item.self) {
                return false;
            } else if (this.followCount != item.followCount) {
                return false;
            } else if (this.fanCount != item.fanCount) {
                return false;
            } else if (this.giftCount != item.giftCount) {
                return false;
            } else if (!Intrinsics.areEqual(this.quota, item.quota)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.webUrl, item.webUrl);
            }
        }
    }

    public int hashCode() {
        // The running total is multiplied by 31 before each next field is added. Example: a card
        // hash of 1 and a profile hash of 2 give 31, then (2 + 31) * 31 = 1023, and a null want
        // then leaves (1023 + 0) * 31 = 31713.
        int hash = this.card.hashCode() * 31;
        hash = (this.profile.hashCode() + hash) * 31;
        JyWant want = this.want;
        int wantHash;
        // want is the only field given a null branch here; null contributes 0.
        if (want == null) {
            wantHash = 0;
        } else {
            wantHash = want.hashCode();
        }

        hash = (hash + wantHash) * 31;
        hash = w_2.d(w_2.f(this.contact, hash, 31), 31, this.unlocked);
        hash = w_2.d(w_2.d(w_2.d(w_2.d(w_2.d(w_2.c(w_2.b(this.unlockCost,
                hash, 31), 31, this.unlockCreditTitle), 31, this.faved), 31, this.follow), 31, this.fans), 31, this.mutual), 31, this.self);
        hash = w_2.b(this.followCount, hash, 31);
        hash = w_2.b(this.fanCount, hash, 31);
        hash = w_2.b(this.giftCount, hash, 31);
        hash = (this.quota.hashCode() + hash) * 31;
        // webUrl is added last, with no multiply after it.
        return this.webUrl.hashCode() + hash;
    }

    public String toString() {
        // Lists all seventeen fields in constructor order, each as name=value.
        return "JyItem(card=" + this.card + ", profile=" + this.profile + ", want=" + this.want + ", contact=" + this.contact + ", unlocked=" + this.unlocked + ", unlockCost=" + this.unlockCost + ", unlockCreditTitle=" + this.unlockCreditTitle + ", faved=" + this.faved + ", follow=" + this.follow + ", fans=" + this.fans + ", mutual=" + this.mutual + ", self=" + this.self + ", followCount=" + this.followCount + ", fanCount=" + this.fanCount + ", giftCount=" + this.giftCount + ", quota=" + this.quota + ", webUrl=" + this.webUrl + ')';
    }

    public static final class Companion {
    }
}
