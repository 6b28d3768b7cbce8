/*
 * Holds one immutable bundle: an SqConf, a list of Rank, an SqVip, an SqAuth, two strings, two
 * ints freeMax and freeUsed, a logged flag and a tip string. The constructor rejects null for
 * every reference argument. equals and toString walk the ten fields in declaration order, and
 * hashCode folds them in the same order across two statements.
 */
package app.model;

import androidx.emoji2.text.w_2;

import java.util.List;

public final class SqVipPack {
    /**
     * One static ModelCompanion instance, outside equals, hashCode and toString.
     */
    public static final ModelCompanion Companion = new ModelCompanion();

    public final SqConf conf;

    /**
     * Typed List<Rank>, but the constructor takes a raw List, so element types are not checked on
     * the way in. Equality is order-sensitive.
     */
    public final List<Rank> ranks;

    public final SqVip vip;

    public final SqAuth auth;

    public final String cardUrl;

    public final String priceUnit;

    /**
     * freeMax and freeUsed are plain ints. Nothing here ties them together or keeps them
     * non-negative.
     */
    public final int freeMax;

    public final int freeUsed;

    public final boolean logged;

    public final String tip;

    /**
     * conf, ranks, vip, auth, cardUrl, priceUnit and tip are checked with checkNotNullParameter,
     * which throws on null before any field is set.
     */
    public SqVipPack(SqConf conf, List ranks, SqVip vip, SqAuth auth, String cardUrl, String priceUnit, int freeMax, int freeUsed, boolean logged, String tip) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conf, "conf");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ranks, "ranks");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vip, "vip");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(auth, "auth");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardUrl, "cardUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priceUnit, "priceUnit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tip, "tip");
        this.conf = conf;
        this.ranks = ranks;
        this.vip = vip;
        this.auth = auth;
        this.cardUrl = cardUrl;
        this.priceUnit = priceUnit;
        this.freeMax = freeMax;
        this.freeUsed = freeUsed;
        this.logged = logged;
        this.tip = tip;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SqVipPack)) {
            return false;
        }
        SqVipPack that = (SqVipPack) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.conf, that.conf)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ranks, that.ranks)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.vip, that.vip)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.auth, that.auth)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardUrl, that.cardUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.priceUnit, that.priceUnit)) {
            return false;
        }
        if (this.freeMax != that.freeMax) {
            return false;
        }
        if (this.freeUsed != that.freeUsed) {
            return false;
        }
        if (this.logged != that.logged) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tip, that.tip)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The first statement folds conf, ranks, vip, auth, cardUrl, priceUnit and freeMax in
        // declaration order. conf.hashCode() * 31 seeds the fold, and vip and auth are added by
        // hand.
        int result = w_2.b(this.freeMax, w_2.c(w_2.c((this.auth.hashCode() + ((this.vip.hashCode() + w_2.f(this.ranks, this.conf.hashCode() * 31, 31)) * 31)) * 31, 31, this.cardUrl), 31, this.priceUnit), 31);
        // freeUsed and logged continue the fold, and tip is added last without a multiply.
        return this.tip.hashCode() + w_2.d(w_2.b(this.freeUsed, result, 31), 31, this.logged);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SqVipPack(conf=");
        sb.append(this.conf);
        sb.append(", ranks=");
        sb.append(this.ranks);
        sb.append(", vip=");
        sb.append(this.vip);
        sb.append(", auth=");
        sb.append(this.auth);
        sb.append(", cardUrl=");
        sb.append(this.cardUrl);
        sb.append(", priceUnit=");
        sb.append(this.priceUnit);
        sb.append(", freeMax=");
        sb.append(this.freeMax);
        sb.append(", freeUsed=");
        sb.append(this.freeUsed);
        sb.append(", logged=");
        sb.append(this.logged);
        sb.append(", tip=");
        return w_2.m(sb, this.tip, ")");
    }
}
