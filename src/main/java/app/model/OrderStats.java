/*
 * Immutable statistics record: a preformatted amount string plus ten integer counts covering
 * orders, payment, shipping, refunds, goods, audit, notices, coupons, albums and views. Three
 * extra getters expose some fields under alternate names, and equals, hashCode and toString cover
 * every field in constructor order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class OrderStats {
  public final String amountText;
  public final int albums;
  public final int coupons;
  public final int goods;
  public final int goodsAudit;
  public final int notices;
  public final int orders;
  public final int refund;
  public final int views;
  public final int waitPay;
  public final int waitShip;

    // BrandAdminActivity's stat cells read these under their own names.
    public final String getAmount() { return amountText; }
    /**
     * Returns waitShip, the count passed as the constructor's fourth argument.
     */
    public final int getShip() { return waitShip; }
    /**
     * Returns refund unchanged; there is no separate refunds field.
     */
    public final int getRefunds() { return refund; }
  /**
   * The field declarations are ordered differently from these parameters, so callers must follow
   * this order; because ten ints sit in a row, a swapped pair still compiles and only yields wrong
   * counts.
   */
  public OrderStats(String amountText, int orders, int waitPay, int waitShip, int refund, int goods,
      int goodsAudit, int notices, int coupons, int albums, int views) {
    super();
    this.amountText = amountText;
    this.orders = orders;
    this.waitPay = waitPay;
    this.waitShip = waitShip;
    this.refund = refund;
    this.goods = goods;
    this.goodsAudit = goodsAudit;
    this.notices = notices;
    this.coupons = coupons;
    this.albums = albums;
    this.views = views;
  }
  public final boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(!(o instanceof OrderStats)) {
      return false;
    }
    OrderStats other = (OrderStats)o;
    String amountText = other.amountText;
    // amountText is compared null-tolerantly here, but the constructor does not check it for null.
    if(!Intrinsics.areEqual(this.amountText, amountText)) {
      return false;
    }
    if(this.orders != other.orders) {
      return false;
    }
    if(this.waitPay != other.waitPay) {
      return false;
    }
    if(this.waitShip != other.waitShip) {
      return false;
    }
    if(this.refund != other.refund) {
      return false;
    }
    if(this.goods != other.goods) {
      return false;
    }
    if(this.goodsAudit != other.goodsAudit) {
      return false;
    }
    if(this.notices != other.notices) {
      return false;
    }
    if(this.coupons != other.coupons) {
      return false;
    }
    if(this.albums != other.albums) {
      return false;
    }
    if(this.views != other.views) {
      return false;
    }
    return true;
  }
  public final int hashCode() {
    // amountText's hashCode is called directly, so a null amount makes hashing throw; the ten ints
    // follow through w_2.b in constructor order, with views last.
    int h = this.amountText.hashCode() * 31;
    int h1 = w_2.b(this.orders, h, 31);
    int h2 = w_2.b(this.waitPay, h1, 31);
    int h3 = w_2.b(this.waitShip, h2, 31);
    int h4 = w_2.b(this.refund, h3, 31);
    int h5 = w_2.b(this.goods, h4, 31);
    int h6 = w_2.b(this.goodsAudit, h5, 31);
    int h7 = w_2.b(this.notices, h6, 31);
    int h8 = w_2.b(this.coupons, h7, 31);
    int h9 = w_2.b(this.albums, h8, 31);
    return Integer.hashCode(this.views) + h9;
  }
  public final String toString() {
    // Printed under the label BaStats.
    StringBuilder sb = new StringBuilder("BaStats(amountText=");
    sb.append(this.amountText);
    sb.append(", orders=");
    sb.append(this.orders);
    sb.append(", waitPay=");
    sb.append(this.waitPay);
    sb.append(", waitShip=");
    sb.append(this.waitShip);
    sb.append(", refund=");
    sb.append(this.refund);
    sb.append(", goods=");
    sb.append(this.goods);
    sb.append(", goodsAudit=");
    sb.append(this.goodsAudit);
    sb.append(", notices=");
    sb.append(this.notices);
    sb.append(", coupons=");
    sb.append(this.coupons);
    sb.append(", albums=");
    sb.append(this.albums);
    sb.append(", views=");
    sb.append(this.views);
    sb.append(")");
    return sb.toString();
  }
}
