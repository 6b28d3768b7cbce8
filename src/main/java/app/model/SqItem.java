/*
 * Holds one detailed record of twenty-four values: an SqCard, eleven strings, a double fee, three
 * lists, two SquareUser values, four flags and two ints. Every field is public and final, getters
 * expose part of them, and equals, hashCode and toString walk all twenty-four in constructor
 * order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SqItem {
    /**
     * A single EmojiDeleter built when the class is initialized and shared by every caller; no
     * SqItem instance is needed to reach it.
     */
    public static final EmojiDeleter DEFAULT = new EmojiDeleter();
    /**
     * admin is declared ahead of the other fields, but it is assigned together with the rest and
     * compared fourteenth in equals.
     */
    public final SquareUser admin;

    /**
     * Nothing is null-checked here, yet hashCode dereferences sq, founder, admin and listUrl
     * directly, so those four must be non-null for an SqItem to be hashed.
     */
    public SqItem(SqCard sq, String phone, String weixin,
                  String qrcode, String kefu, String navtitle,
                  String introduction, String created, double fee,
                  ArrayList slides, ArrayList notices,
                  SquareUser founder, ArrayList faces,
                  SquareUser admin, boolean canBind, String bindTip,
                  boolean canSwitch, boolean canQh, boolean isAdmin, String quotaTips,
                  int localFz, int localSq, String webUrl, String listUrl) {
        this.sq = sq; this.phone = phone; this.weixin = weixin;
        this.qrcode = qrcode; this.kefu = kefu; this.navtitle = navtitle;
        this.introduction = introduction; this.created = created; this.fee = fee;
        // slides, notices and faces keep the caller's ArrayList objects, so later changes to those
        // lists show through the getters and change equals and hashCode.
        this.slides = slides; this.notices = notices;
        this.founder = founder; this.faces = faces; this.admin = admin;
        this.canBind = canBind; this.bindTip = bindTip; this.canSwitch = canSwitch;
        this.canQh = canQh; this.isAdmin = isAdmin; this.quotaTips = quotaTips;
        this.localFz = localFz; this.localSq = localSq;
        this.webUrl = webUrl; this.listUrl = listUrl;
    }

    public final SqCard sq;
    public final String phone;
    public final String weixin;
    public final String qrcode;
    public final String kefu;
    public final String navtitle;
    public final String introduction;
    public final String created;
    /**
     * fee is a double; equals uses Double.compare, so a NaN fee equals another NaN fee and 0.0
     * differs from -0.0.
     */
    public final double fee;
    public final List slides;
    public final List notices;
    public final SquareUser founder;
    public final List faces;
    public final boolean canBind;
    public final String bindTip;
    public final boolean canSwitch;
    public final boolean canQh;
    public final boolean isAdmin;
    public final String quotaTips;
    public final int localFz;
    public final int localSq;
    public final String webUrl;
    public final String listUrl;

    /**
     * Getters cover eighteen of the twenty-four fields; navtitle, created, canBind, canSwitch,
     * localSq and webUrl are read only through their public fields.
     */
    public final SqCard getSq() { return sq; }
    public final String getPhone() { return phone; }
    public final String getWeixin() { return weixin; }
    public final String getQrcode() { return qrcode; }
    public final String getKefu() { return kefu; }
    public final String getIntroduction() { return introduction; }
    public final double getFee() { return fee; }
    /**
     * The list getters return the raw fields typed as List<SqSlide>, List<SqNotice> and
     * List<SquareUser>; the stored lists are unchecked, so a wrong element type fails only when an
     * element is read as that type.
     */
    public final List<SqSlide> getSlides() { return slides; }
    public final List<SqNotice> getNotices() { return notices; }
    public final SquareUser getFounder() { return founder; }
    public final List<SquareUser> getFaces() { return faces; }
    public final SquareUser getAdmin() { return admin; }
    public final boolean getCanQh() { return canQh; }
    public final String getBindTip() { return bindTip; }
    /**
     * isAdmin() shares its name with the isAdmin field; Java keeps methods and fields in separate
     * namespaces, so both exist side by side.
     */
    public final boolean isAdmin() { return isAdmin; }
    public final String getQuotaTips() { return quotaTips; }
    public final int getLocalFz() { return localFz; }
    public final String getListUrl() { return listUrl; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SqItem)) {
            return false;
        }
        // Fields are compared in constructor order, returning false at the first mismatch;
        // Intrinsics.areEqual lets null strings and lists match other nulls.
        SqItem other = (SqItem) o;
        if (!Intrinsics.areEqual(sq, other.sq)) {
            return false;
        }
        if (!Intrinsics.areEqual(phone, other.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(weixin, other.weixin)) {
            return false;
        }
        if (!Intrinsics.areEqual(qrcode, other.qrcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(kefu, other.kefu)) {
            return false;
        }
        if (!Intrinsics.areEqual(navtitle, other.navtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(introduction, other.introduction)) {
            return false;
        }
        if (!Intrinsics.areEqual(created, other.created)) {
            return false;
        }
        if (Double.compare(fee, other.fee) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(slides, other.slides)) {
            return false;
        }
        if (!Intrinsics.areEqual(notices, other.notices)) {
            return false;
        }
        if (!Intrinsics.areEqual(founder, other.founder)) {
            return false;
        }
        if (!Intrinsics.areEqual(faces, other.faces)) {
            return false;
        }
        if (!Intrinsics.areEqual(admin, other.admin)) {
            return false;
        }
        if (canBind != other.canBind) {
            return false;
        }
        if (!Intrinsics.areEqual(bindTip, other.bindTip)) {
            return false;
        }
        if (canSwitch != other.canSwitch) {
            return false;
        }
        if (canQh != other.canQh) {
            return false;
        }
        if (isAdmin != other.isAdmin) {
            return false;
        }
        if (!Intrinsics.areEqual(quotaTips, other.quotaTips)) {
            return false;
        }
        if (localFz != other.localFz) {
            return false;
        }
        if (localSq != other.localSq) {
            return false;
        }
        if (!Intrinsics.areEqual(webUrl, other.webUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(listUrl, other.listUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(sq.hashCode() * 31, 31, phone), 31, weixin), 31, qrcode),
                31, kefu), 31, navtitle), 31, introduction), 31, created);
        int feeHash = UiHelper.hashDouble(fee, hash, 31);
        int slidesHash = w_2.f(slides, feeHash, 31);
        int noticesHash = w_2.f(notices, slidesHash, 31);
        // founder and admin are hashed with direct hashCode calls, so a null founder or admin
        // throws NullPointerException here.
        int founderHash = (founder.hashCode() + noticesHash) * 31;
        int facesHash = w_2.f(faces, founderHash, 31);
        int hash1 = w_2.c(w_2.d(w_2.d(w_2.d(w_2.c(w_2.d((admin.hashCode() + facesHash) * 31, 31, canBind), 31, bindTip),
                31, canSwitch), 31, canQh), 31, isAdmin), 31, quotaTips);
        int localFzHash = w_2.b(localFz, hash1, 31);
        int hash2 = w_2.c(w_2.b(localSq, localFzHash, 31), 31, webUrl);
        return listUrl.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        // toString prints every field, including the whole slides, notices and faces lists through
        // their own toString.
        return w_2.m(new StringBuilder("SqItem(sq=").append(sq).append(", phone=").append(phone)
                .append(", weixin=").append(weixin).append(", qrcode=").append(qrcode).append(", kefu=").append(kefu)
                .append(", navtitle=").append(navtitle).append(", introduction=").append(introduction)
                .append(", created=").append(created).append(", fee=").append(fee).append(", slides=").append(slides)
                .append(", notices=").append(notices).append(", founder=").append(founder).append(", faces=")
                .append(faces).append(", admin=").append(admin).append(", canBind=").append(canBind)
                .append(", bindTip=").append(bindTip).append(", canSwitch=").append(canSwitch).append(", canQh=")
                .append(canQh).append(", isAdmin=").append(isAdmin).append(", quotaTips=").append(quotaTips)
                .append(", localFz=").append(localFz).append(", localSq=").append(localSq).append(", webUrl=")
                .append(webUrl).append(", listUrl="), listUrl, ")");
    }
}
