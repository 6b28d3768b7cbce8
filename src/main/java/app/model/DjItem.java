/*
 * Immutable detail record that wraps a DjCard together with content text and HTML, contact fields,
 * service and type texts, an expiry, a set of bj counters, flags and texts, pay tips, an optional
 * DjServiceInfo and a space link. Only equals, hashCode and toString are defined. srv is the one
 * field that hashCode handles as nullable.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DjItem {

    public final DjCard        card;
    public final String      content;
    public final String      contentHtml;
    public final String          lxr;
    public final String          tel;
    public final String     telFull;
    public final boolean               telOk;
    public final String      telTip;
    public final String          wechat;
    public final String      serviceTime;
    public final String     typeidsName;
    public final int         expiry;

    public final int         bjCount;
    public final int         bjId;
    public final boolean         isSelfSupport;
    public final boolean             canBuy;

    public final boolean            canBj;

    public final String          bjTip;
    public final String         bjPrice;
    public final String           bjNet;
    public final String           bjFee;
    public final String        payTips;

    /** 可能为 null。 */
    public final DjServiceInfo      srv;
    public final String spaceUrl;

    /**
     * The twenty-four parameters follow the field order exactly and are stored as given. Unlike
     * CouponItem and FabPub, nothing is null-checked here.
     */
    public DjItem(DjCard card, String content, String contentHtml, String lxr, String tel, String telFull,
            boolean telOk, String telTip, String wechat, String serviceTime,
            String typeidsName, int expiry,
            int bjCount, int bjId, boolean isSelfSupport, boolean canBuy, boolean canBj,
            String bjTip, String bjPrice, String bjNet, String bjFee, String payTips,
            DjServiceInfo srv, String spaceUrl) {
        this.card = card;
        this.content = content;
        this.contentHtml = contentHtml;
        this.lxr = lxr;
        this.tel = tel;
        this.telFull = telFull;
        this.telOk = telOk;
        this.telTip = telTip;
        this.wechat = wechat;
        this.serviceTime = serviceTime;
        this.typeidsName = typeidsName;
        this.expiry = expiry;
        this.bjCount = bjCount;
        this.bjId = bjId;
        this.isSelfSupport = isSelfSupport;
        this.canBuy = canBuy;
        this.canBj = canBj;
        this.bjTip = bjTip;
        this.bjPrice = bjPrice;
        this.bjNet = bjNet;
        this.bjFee = bjFee;
        this.payTips = payTips;
        this.srv = srv;
        this.spaceUrl = spaceUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DjItem)) {
            return false;
        }
        DjItem other = (DjItem) o;
        DjCard otherCard = other.card;
        // All twenty-four fields are compared in declaration order, returning false at the first
        // difference. Because areEqual is null-tolerant, a null srv matches only another null srv.
        if (!Intrinsics.areEqual(this.card, otherCard)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, other.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(contentHtml, other.contentHtml)) {
            return false;
        }
        if (!Intrinsics.areEqual(lxr, other.lxr)) {
            return false;
        }
        if (!Intrinsics.areEqual(tel, other.tel)) {
            return false;
        }
        if (!Intrinsics.areEqual(telFull, other.telFull)) {
            return false;
        }
        if (telOk != other.telOk) {
            return false;
        }
        if (!Intrinsics.areEqual(telTip, other.telTip)) {
            return false;
        }
        if (!Intrinsics.areEqual(wechat, other.wechat)) {
            return false;
        }
        if (!Intrinsics.areEqual(serviceTime, other.serviceTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(typeidsName, other.typeidsName)) {
            return false;
        }
        if (expiry != other.expiry) {
            return false;
        }
        if (bjCount != other.bjCount) {
            return false;
        }
        if (bjId != other.bjId) {
            return false;
        }
        if (isSelfSupport != other.isSelfSupport) {
            return false;
        }
        if (canBuy != other.canBuy) {
            return false;
        }
        if (canBj != other.canBj) {
            return false;
        }
        if (!Intrinsics.areEqual(bjTip, other.bjTip)) {
            return false;
        }
        if (!Intrinsics.areEqual(bjPrice, other.bjPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(bjNet, other.bjNet)) {
            return false;
        }
        if (!Intrinsics.areEqual(bjFee, other.bjFee)) {
            return false;
        }
        if (!Intrinsics.areEqual(payTips, other.payTips)) {
            return false;
        }
        if (!Intrinsics.areEqual(srv, other.srv)) {
            return false;
        }
        if (!Intrinsics.areEqual(spaceUrl, other.spaceUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The nested chain is read inside out: it starts from card.hashCode() times 31 and then
        // folds in content through typeidsName in declaration order, with telOk at its place
        // between telFull and telTip.
        int h0 = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(card.hashCode() * 31, 31, content), 31, contentHtml), 31, lxr), 31, tel), 31, telFull), 31, telOk), 31, telTip), 31, wechat), 31, serviceTime), 31, typeidsName);
        int h1 = androidx.emoji2.text.w_2.b(expiry, h0, 31);
        int h2 = androidx.emoji2.text.w_2.b(bjCount, h1, 31);
        // Continues the chain from bjId through the three flags and on to payTips, again in
        // declaration order.
        int h3 = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(bjId, h2, 31), 31, isSelfSupport), 31, canBuy), 31, canBj), 31, bjTip), 31, bjPrice), 31, bjNet), 31, bjFee), 31, payTips);
        DjServiceInfo otherSrv = this.srv;
        // A null srv contributes 0 instead of calling hashCode, so an item without service info
        // still hashes, consistent with equals treating two null srv values as equal. Example:
        // with h3 = 7 and srv null, h4 = (7 + 0) * 31 = 217.
        int h4 = (h3 + (otherSrv == null ? 0 : otherSrv.hashCode())) * 31;
        // spaceUrl is added last without a further multiply, which ends the chain.
        return spaceUrl.hashCode() + h4;
    }

    @Override
    public final String toString() {
        // Lists all fields in declaration order. spaceUrl and the closing ")" are passed to the
        // helper call instead of being appended here.
        return androidx.emoji2.text.w_2.m(new StringBuilder("DjItem(card=").append(card).append(", content=").append(content).append(", contentHtml=").append(contentHtml).append(", lxr=").append(lxr).append(", tel=").append(tel).append(", telFull=").append(telFull).append(", telOk=").append(telOk).append(", telTip=").append(telTip).append(", wechat=").append(wechat).append(", serviceTime=").append(serviceTime).append(", typeidsName=").append(typeidsName).append(", expiry=").append(expiry).append(", bjCount=").append(bjCount).append(", bjId=").append(bjId).append(", isSelfSupport=").append(isSelfSupport).append(", canBuy=").append(canBuy).append(", canBj=").append(canBj).append(", bjTip=").append(bjTip).append(", bjPrice=").append(bjPrice).append(", bjNet=").append(bjNet).append(", bjFee=").append(bjFee).append(", payTips=").append(payTips).append(", srv=").append(srv).append(", spaceUrl="), spaceUrl, ")");
    }
}
