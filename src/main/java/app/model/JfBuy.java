/*
 * Holds an item's purchase data, goods, price text, stock, limits, addresses and rule texts, as
 * eighteen final public fields, plus a numeric reading of the price text. The constructor stores
 * every argument as given, with no checks or copies, so the addresses list is the caller's own
 * ArrayList. equals, hashCode and toString cover all eighteen instance fields; the static instance
 * field belongs to the class and takes no part in them.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 积分商品购买页数据。
 */
public final class JfBuy {
    /** 静态共享实例。 */
    public static final MenuParser instance = new MenuParser();

    /** 商品 */
    public final JfItem goods;

    /** 商品标题 */
    public final String goodsTitle;

    /** 商品 logo */
    public final String logo;

    /** 商品价格 */
    public final String price;

    /** 积分 */
    public final int integral;

    /** 库存 */
    public final int stock;

    /** 购买限制 */
    public final int limit;

    /** 积分（文本） */
    public final String credit;

    /** 我的积分 */
    public final int myCredit;

    /** 价格单位 */
    public final String priceUnit;

    /** 颜色 */
    public final String color;

    /** 地址列表 */
    public final List addresses;

    /** 默认地址，可为 null */
    public final JfAddress defaultAddress;

    /** 能否购买 */
    public final boolean canBuy;

    /** 提示文案 */
    public final String tip;

    /** 备注 */
    public final String remark;

    /** 规则 */
    public final String rule;

    /** 网页地址 */
    public final String webUrl;

    /**
     * No argument is checked, so any field may be null, though hashCode needs goods and webUrl to
     * be non-null. addresses is stored as the raw ArrayList passed in, so later edits by the
     * caller change this object's equality and hash.
     */
    public JfBuy(JfItem goods, String goodsTitle, String logo, String price, int integral, int stock, int limit, String credit, int myCredit, String priceUnit, String color, ArrayList addresses, JfAddress defaultAddress, boolean canBuy, String tip, String remark, String rule, String webUrl) {
        this.goods = goods;
        this.goodsTitle = goodsTitle;
        this.logo = logo;
        this.price = price;
        this.integral = integral;
        this.stock = stock;
        this.limit = limit;
        this.credit = credit;
        this.myCredit = myCredit;
        this.priceUnit = priceUnit;
        this.color = color;
        this.addresses = addresses;
        this.defaultAddress = defaultAddress;
        this.canBuy = canBuy;
        this.tip = tip;
        this.remark = remark;
        this.rule = rule;
        this.webUrl = webUrl;
    }

    public final double priceValue() {
        Double doubleOrNull = StringsKt.toDoubleOrNull(this.price);
        return doubleOrNull != null ? doubleOrNull.doubleValue() : 0.0d;
    }

    /**
     * Compares all eighteen fields in order and stops at the first mismatch. price is compared as
     * text, so "1.0" and "1.00" make two objects unequal even though priceValue returns 1.0 for
     * both. defaultAddress may be null on either side, and two nulls match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JfBuy)) {
            return false;
        }
        JfBuy jfBuy = (JfBuy) other;
        if (!Intrinsics.areEqual(this.goods, jfBuy.goods)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goodsTitle, jfBuy.goodsTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, jfBuy.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, jfBuy.price)) {
            return false;
        }
        if (this.integral != jfBuy.integral) {
            return false;
        }
        if (this.stock != jfBuy.stock) {
            return false;
        }
        if (this.limit != jfBuy.limit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.credit, jfBuy.credit)) {
            return false;
        }
        if (this.myCredit != jfBuy.myCredit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priceUnit, jfBuy.priceUnit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, jfBuy.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addresses, jfBuy.addresses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultAddress, jfBuy.defaultAddress)) {
            return false;
        }
        if (this.canBuy != jfBuy.canBuy) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tip, jfBuy.tip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remark, jfBuy.remark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rule, jfBuy.rule)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webUrl, jfBuy.webUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed is goods.hashCode() times 31, called directly on goods, so goods must be
        // non-null whenever hashCode runs or a NullPointerException is thrown.
        int hashThroughPrice = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(this.goods.hashCode() * 31, 31, this.goodsTitle), 31, this.logo), 31, this.price);
        int hashThroughIntegral = androidx.emoji2.text.w_2.b(this.integral, hashThroughPrice, 31);
        int hashThroughStock = androidx.emoji2.text.w_2.b(this.stock, hashThroughIntegral, 31);
        int hashThroughCredit = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.limit, hashThroughStock, 31), 31, this.credit);
        int hashThroughColor = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.myCredit, hashThroughCredit, 31), 31, this.priceUnit), 31, this.color);
        int hashThroughAddresses = androidx.emoji2.text.w_2.f(this.addresses, hashThroughColor, 31);
        JfAddress address = this.defaultAddress;
        // defaultAddress is the one field checked for null: a null address adds 0, so with no
        // default this step reduces to the value so far times 31 before canBuy is folded in.
        int hashThroughRule = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d((hashThroughAddresses + (address == null ? 0 : address.hashCode())) * 31, 31, this.canBuy), 31, this.tip), 31, this.remark), 31, this.rule);
        // webUrl is added last without a further multiply by 31 and must be non-null, since its
        // hashCode() is called directly.
        return this.webUrl.hashCode() + hashThroughRule;
    }

    @Override
    public final String toString() {
        // Prints every field as name=value in declaration order inside JfBuy(...), with a null
        // defaultAddress shown as null.
        StringBuilder sb = new StringBuilder("JfBuy(goods=");
        sb.append(this.goods);
        sb.append(", goodsTitle=");
        sb.append(this.goodsTitle);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", integral=");
        sb.append(this.integral);
        sb.append(", stock=");
        sb.append(this.stock);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(", credit=");
        sb.append(this.credit);
        sb.append(", myCredit=");
        sb.append(this.myCredit);
        sb.append(", priceUnit=");
        sb.append(this.priceUnit);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", addresses=");
        sb.append(this.addresses);
        sb.append(", defaultAddress=");
        sb.append(this.defaultAddress);
        sb.append(", canBuy=");
        sb.append(this.canBuy);
        sb.append(", tip=");
        sb.append(this.tip);
        sb.append(", remark=");
        sb.append(this.remark);
        sb.append(", rule=");
        sb.append(this.rule);
        sb.append(", webUrl=");
        return androidx.emoji2.text.w_2.m(sb, this.webUrl, ")");
    }
}
