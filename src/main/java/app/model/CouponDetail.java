/*
 * Immutable record of one coupon's detail page: page and button colours, the coupon item and an
 * optional shop, heading and stock texts, an avatar list, several text blocks, a use kind with its
 * int and link, more and home links, a long now, a login flag, a web link and the is_js flag. The
 * constructor fills all 27 fields by position without checks. Short getters re-expose some fields
 * under the names their readers use. equals, hashCode and toString each cover every field.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CouponDetail {
    /* Declared in the constructor's order: ApiClient's binder hands each key to the parameter of
       the same place. */
    public final String name;
    public final String color;
    public final String typeColor;
    public final String btnBg;
    public final String btnColor;
    public final String homeBtnBg;
    public final String homeBtnColor;
    /**
     * item is dereferenced in hashCode, so it must be non-null there. shop, below, may be null.
     */
    public final CouponItem item;
    public final CouponShop shop;
    public final boolean isDd;
    public final String title;
    public final String stockText;
    public final String claimText;
    /**
     * Typed list, although the constructor takes a raw ArrayList and stores that same instance.
     */
    public final List<CouponAvatar> avatars;
    public final String xianzhi;
    public final String jieshao;
    public final String jieshaoEmpty;
    public final String mianze;
    public final String useKind;
    public final int useBid;
    public final String useUrl;
    public final String moreUrl;
    public final String homeUrl;
    /**
     * now is the only long field. It compares exactly in equals and enters hashCode through w_2.e.
     */
    public final long now;
    public final boolean logged;
    public final String webUrl;
    /** Whether a click on the coupon's link is reported (key is_js). */
    public final boolean is_js;
    /**
     * One shared PageParser, created when the class loads. Being static, it is never read by any
     * instance's equals, hashCode or toString.
     */
    public static final PageParser defaults = new PageParser();

    /* The colours (b: page, c: bar, d/e: the "more" button's back and text, f/g: the home
       button's), the notes and the links (link: the coupon's web page) under the names the
       detail loader reads. */
    public final String getB() { return color; }
    public final String getC() { return typeColor; }
    public final String getD() { return btnBg; }
    public final String getE() { return btnColor; }
    public final String getF() { return homeBtnBg; }
    public final String getG() { return homeBtnColor; }
    /**
     * getMaxAmountText returns xianzhi, and the two object link getters return moreUrl and
     * homeUrl. None of these getters alters the value.
     */
    public final String getMaxAmountText() { return xianzhi; }
    public final String getObjectMoreLink() { return moreUrl; }
    public final String getObjectHomeLink() { return homeUrl; }
    public final String getLink() { return webUrl; }

    /**
     * Every argument is stored as given, with no null check. name, item and webUrl are later
     * dereferenced directly by hashCode, while shop may stay null. avatars keeps the caller's list
     * instance rather than a copy.
     */
    public CouponDetail(String name, String color, String typeColor, String btnBg, String btnColor, String homeBtnBg, String homeBtnColor, CouponItem item, CouponShop shop, boolean isDd, String title, String stockText, String claimText, ArrayList avatars, String xianzhi, String jieshao, String jieshaoEmpty, String mianze, String useKind, int useBid, String useUrl, String moreUrl, String homeUrl, long now, boolean logged, String webUrl, boolean is_js) {
        this.name = name;
        this.color = color;
        this.typeColor = typeColor;
        this.btnBg = btnBg;
        this.btnColor = btnColor;
        this.homeBtnBg = homeBtnBg;
        this.homeBtnColor = homeBtnColor;
        this.item = item;
        this.shop = shop;
        this.isDd = isDd;
        this.title = title;
        this.stockText = stockText;
        this.claimText = claimText;
        this.avatars = avatars;
        this.xianzhi = xianzhi;
        this.jieshao = jieshao;
        this.jieshaoEmpty = jieshaoEmpty;
        this.mianze = mianze;
        this.useKind = useKind;
        this.useBid = useBid;
        this.useUrl = useUrl;
        this.moreUrl = moreUrl;
        this.homeUrl = homeUrl;
        this.now = now;
        this.logged = logged;
        this.webUrl = webUrl;
        this.is_js = is_js;
    }

    /**
     * References compare through Intrinsics.areEqual, which treats two nulls as equal. Ints,
     * booleans and the long compare with !=. The first 26 fields are checked in declaration order,
     * then is_js on its own.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponDetail)) {
            return false;
        }
        CouponDetail couponDetail = (CouponDetail) obj;
        if (!Intrinsics.areEqual(this.name, couponDetail.name) || !Intrinsics.areEqual(this.color, couponDetail.color) || !Intrinsics.areEqual(this.typeColor, couponDetail.typeColor) || !Intrinsics.areEqual(this.btnBg, couponDetail.btnBg) || !Intrinsics.areEqual(this.btnColor, couponDetail.btnColor) || !Intrinsics.areEqual(this.homeBtnBg, couponDetail.homeBtnBg) || !Intrinsics.areEqual(this.homeBtnColor, couponDetail.homeBtnColor) || !Intrinsics.areEqual(this.item, couponDetail.item) || !Intrinsics.areEqual(this.shop, couponDetail.shop) || this.isDd != couponDetail.isDd || !Intrinsics.areEqual(this.title, couponDetail.title) || !Intrinsics.areEqual(this.stockText, couponDetail.stockText) || !Intrinsics.areEqual(this.claimText, couponDetail.claimText) || !Intrinsics.areEqual(this.avatars, couponDetail.avatars) || !Intrinsics.areEqual(this.xianzhi, couponDetail.xianzhi) || !Intrinsics.areEqual(this.jieshao, couponDetail.jieshao) || !Intrinsics.areEqual(this.jieshaoEmpty, couponDetail.jieshaoEmpty) || !Intrinsics.areEqual(this.mianze, couponDetail.mianze) || !Intrinsics.areEqual(this.useKind, couponDetail.useKind) || this.useBid != couponDetail.useBid || !Intrinsics.areEqual(this.useUrl, couponDetail.useUrl) || !Intrinsics.areEqual(this.moreUrl, couponDetail.moreUrl) || !Intrinsics.areEqual(this.homeUrl, couponDetail.homeUrl) || this.now != couponDetail.now || this.logged != couponDetail.logged || !Intrinsics.areEqual(this.webUrl, couponDetail.webUrl)) {
            return false;
        }
        if (this.is_js != couponDetail.is_js) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with name's hash times 31, then folds in the six colour strings in declaration
        // order, each step passing 31.
        int hash = w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(this.name.hashCode() * 31, 31, this.color), 31, this.typeColor), 31, this.btnBg), 31, this.btnColor), 31, this.homeBtnBg), 31, this.homeBtnColor);
        // item's hash is added, then the sum is multiplied by 31. A null item would throw here.
        hash = (this.item.hashCode() + hash) * 31;
        CouponShop couponShop = this.shop;
        // A null shop counts as 0. So two details that differ only by a null shop versus a shop
        // hashing to 0 collide, yet stay unequal.
        hash = w_2.c(w_2.c(w_2.c(w_2.d((hash + (couponShop == null ? 0 : couponShop.hashCode())) * 31, 31, this.isDd), 31, this.title), 31, this.stockText), 31, this.claimText);
        // avatars enters through w_2.f, the list step, ahead of the five text strings that end
        // with useKind.
        hash = w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.f(this.avatars, hash, 31), 31, this.xianzhi), 31, this.jieshao), 31, this.jieshaoEmpty), 31, this.mianze), 31, this.useKind);
        // useBid is the only int field and enters before the three links.
        hash = w_2.c(w_2.c(w_2.c(w_2.b(this.useBid, hash, 31), 31, this.useUrl), 31, this.moreUrl), 31, this.homeUrl);
        // now goes through w_2.e, the one long step, and then logged goes through the boolean
        // step.
        hash = w_2.d(w_2.e(this.now, hash, 31), 31, this.logged);
        // is_js is folded in here, ahead of webUrl, although equals checks it after webUrl.
        hash = w_2.d(hash, 31, this.is_js);
        // webUrl's hash is added last, without a further multiply.
        return this.webUrl.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CouponDetail(name=");
        sb.append(this.name);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", typeColor=");
        sb.append(this.typeColor);
        sb.append(", btnBg=");
        sb.append(this.btnBg);
        sb.append(", btnColor=");
        sb.append(this.btnColor);
        sb.append(", homeBtnBg=");
        sb.append(this.homeBtnBg);
        sb.append(", homeBtnColor=");
        sb.append(this.homeBtnColor);
        sb.append(", item=");
        sb.append(this.item);
        sb.append(", shop=");
        sb.append(this.shop);
        sb.append(", isDd=");
        sb.append(this.isDd);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", stockText=");
        sb.append(this.stockText);
        sb.append(", claimText=");
        sb.append(this.claimText);
        sb.append(", avatars=");
        sb.append(this.avatars);
        sb.append(", xianzhi=");
        sb.append(this.xianzhi);
        sb.append(", jieshao=");
        sb.append(this.jieshao);
        sb.append(", jieshaoEmpty=");
        sb.append(this.jieshaoEmpty);
        sb.append(", mianze=");
        sb.append(this.mianze);
        sb.append(", useKind=");
        sb.append(this.useKind);
        sb.append(", useBid=");
        sb.append(this.useBid);
        sb.append(", useUrl=");
        sb.append(this.useUrl);
        sb.append(", moreUrl=");
        sb.append(this.moreUrl);
        sb.append(", homeUrl=");
        sb.append(this.homeUrl);
        sb.append(", now=");
        sb.append(this.now);
        sb.append(", logged=");
        sb.append(this.logged);
        // is_js is printed before webUrl, following hashCode's order rather than the declaration
        // order.
        sb.append(", is_js=");
        sb.append(this.is_js);
        sb.append(", webUrl=");
        return w_2.m(sb, this.webUrl, ")");
    }
}
