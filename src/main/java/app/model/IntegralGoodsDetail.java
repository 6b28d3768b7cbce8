/*
 * Holds one goods entry's details as received for display. These are id, title and logo, price and
 * marketPrice strings, an integral count, view, stock, limit and sale counts, credit data, styling
 * strings, content and rule text, a button text, a log list and two URLs. Every field is final and
 * set once by the constructor, which does no null checks or validation. As a result, flags such as
 * creditEnough and canBuy are stored as given and not derived from the counts. equals and hashCode
 * cover all twenty-four fields, and toString prints them under the tag JfDetail.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class IntegralGoodsDetail {
   /**
    * Created once when the class loads and shared through the class. Nothing in this class reads
    * it.
    */
   public static final MenuParser parser = new MenuParser();

   public final int id;

   public final String title;

   public final String logo;

   /**
    * Kept as a string, like marketPrice and credit, so no numeric parsing or comparison happens
    * here.
    */
   public final String price;

   public final int integral;

   public final String marketPrice;

   /**
    * The counts from views to sale are stored without range checks.
    */
   public final int views;

   public final int stock;

   public final int limit;

   public final int sale;

   public final String credit;

   public final int myCredit;

   /**
    * Stored as passed and not computed from myCredit, so callers must keep the two consistent.
    */
   public final boolean creditEnough;

   public final String priceUnit;

   public final String color;

   public final String content;

   public final String rule;

   public final String titleLeftImg;

   public final String titleRightImg;

   public final String btn;

   /**
    * Stored as passed. stock, limit and creditEnough are not consulted when this is set.
    */
   public final boolean canBuy;

   /**
    * Typed as List, but the constructor accepts only an ArrayList. The same reference is kept, so
    * later changes to that list show up in equals and hashCode results.
    */
   public final List logs;

   public final String webUrl;

   public final String buyUrl;

   /**
    * Many neighbouring parameters share a type (int or String), so a swapped pair compiles without
    * error. Positions must follow the field order.
    */
   public IntegralGoodsDetail(final int id, final String title, final String logo, final String price, final int integral, final String marketPrice, final int views, final int stock, final int limit, final int sale, final String credit, final int myCredit, final boolean creditEnough, final String priceUnit, final String color, final String content, final String rule, final String titleLeftImg, final String titleRightImg, final String btn, final boolean canBuy, final ArrayList logs, final String webUrl, final String buyUrl) {
      this.id = id;
      this.title = title;
      this.logo = logo;
      this.price = price;
      this.integral = integral;
      this.marketPrice = marketPrice;
      this.views = views;
      this.stock = stock;
      this.limit = limit;
      this.sale = sale;
      this.credit = credit;
      this.myCredit = myCredit;
      this.creditEnough = creditEnough;
      this.priceUnit = priceUnit;
      this.color = color;
      this.content = content;
      this.rule = rule;
      this.titleLeftImg = titleLeftImg;
      this.titleRightImg = titleRightImg;
      this.btn = btn;
      this.canBuy = canBuy;
      this.logs = logs;
      this.webUrl = webUrl;
      this.buyUrl = buyUrl;
   }

   /**
    * Reference fields use the null-safe areEqual, so two nulls in the same field count as equal.
    */
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IntegralGoodsDetail)) {
         return false;
      } else {
         IntegralGoodsDetail detail = (IntegralGoodsDetail)other;
         if (this.id != detail.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, detail.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.logo, detail.logo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.price, detail.price)) {
            return false;
         } else if (this.integral != detail.integral) {
            return false;
         } else if (!Intrinsics.areEqual(this.marketPrice, detail.marketPrice)) {
            return false;
         } else if (this.views != detail.views) {
            return false;
         } else if (this.stock != detail.stock) {
            return false;
         } else if (this.limit != detail.limit) {
            return false;
         } else if (this.sale != detail.sale) {
            return false;
         } else if (!Intrinsics.areEqual(this.credit, detail.credit)) {
            return false;
         } else if (this.myCredit != detail.myCredit) {
            return false;
         } else if (this.creditEnough != detail.creditEnough) {
            return false;
         } else if (!Intrinsics.areEqual(this.priceUnit, detail.priceUnit)) {
            return false;
         } else if (!Intrinsics.areEqual(this.color, detail.color)) {
            return false;
         } else if (!Intrinsics.areEqual(this.content, detail.content)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rule, detail.rule)) {
            return false;
         } else if (!Intrinsics.areEqual(this.titleLeftImg, detail.titleLeftImg)) {
            return false;
         } else if (!Intrinsics.areEqual(this.titleRightImg, detail.titleRightImg)) {
            return false;
         } else if (!Intrinsics.areEqual(this.btn, detail.btn)) {
            return false;
         } else if (this.canBuy != detail.canBuy) {
            return false;
         } else if (!Intrinsics.areEqual(this.logs, detail.logs)) {
            return false;
         } else if (!Intrinsics.areEqual(this.webUrl, detail.webUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.buyUrl, detail.buyUrl)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Feeds fields in the order equals compares them. buyUrl is dereferenced directly, so hashCode
    * throws NullPointerException when buyUrl is null, while equals accepts it.
    */
   public int hashCode() {
      int result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.id) * 31, 31, this.title), 31, this.logo), 31, this.price);
      result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.integral, result, 31), 31, this.marketPrice);
      result = androidx.emoji2.text.w_2.b(this.views, result, 31);
      result = androidx.emoji2.text.w_2.b(this.stock, result, 31);
      result = androidx.emoji2.text.w_2.b(this.limit, result, 31);
      result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.sale, result, 31), 31, this.credit);
      result = androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(this.myCredit,
            result, 31), 31, this.creditEnough), 31, this.priceUnit), 31, this.color), 31, this.content), 31, this.rule), 31, this.titleLeftImg), 31, this.titleRightImg), 31, this.btn), 31, this.canBuy);
      result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.logs, result, 31), 31, this.webUrl);
      return this.buyUrl.hashCode() + result;
   }

   @Override
   public String toString() {
      // Logs show the tag JfDetail rather than the class name, so searches must use that tag.
      StringBuilder builder = new StringBuilder("JfDetail(id=");
      builder.append(this.id);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", logo=");
      builder.append(this.logo);
      builder.append(", price=");
      builder.append(this.price);
      builder.append(", integral=");
      builder.append(this.integral);
      builder.append(", marketPrice=");
      builder.append(this.marketPrice);
      builder.append(", views=");
      builder.append(this.views);
      builder.append(", stock=");
      builder.append(this.stock);
      builder.append(", limit=");
      builder.append(this.limit);
      builder.append(", sale=");
      builder.append(this.sale);
      builder.append(", credit=");
      builder.append(this.credit);
      builder.append(", myCredit=");
      builder.append(this.myCredit);
      builder.append(", creditEnough=");
      builder.append(this.creditEnough);
      builder.append(", priceUnit=");
      builder.append(this.priceUnit);
      builder.append(", color=");
      builder.append(this.color);
      builder.append(", content=");
      builder.append(this.content);
      builder.append(", rule=");
      builder.append(this.rule);
      builder.append(", titleLeftImg=");
      builder.append(this.titleLeftImg);
      builder.append(", titleRightImg=");
      builder.append(this.titleRightImg);
      builder.append(", btn=");
      builder.append(this.btn);
      builder.append(", canBuy=");
      builder.append(this.canBuy);
      builder.append(", logs=");
      builder.append(this.logs);
      builder.append(", webUrl=");
      builder.append(this.webUrl);
      builder.append(", buyUrl=");
      builder.append(this.buyUrl);
      builder.append(')');
      return builder.toString();
   }
}
