/*
 * Holds one field's value together with its lock and charge state. This includes a cost, a balance
 * and an enough flag, a price, URLs for paying and viewing, and tips. It is an immutable value
 * with equality over all fifteen fields. Three getters expose title, state and tag under other
 * names.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class LocalFieldInfo {
   public final int cid;

   public final String title;

   public final String value;

   /**
    * locked, charged and enough are independent booleans. The class does not tie one to another or
    * to cost and balance.
    */
   public final boolean locked;

   public final boolean charged;

   /**
    * getUnlockType returns this string.
    */
   public final String state;

   /**
    * getUnlockLabel returns this string.
    */
   public final String tag;

   public final int cost;

   public final String creditTitle;

   public final int balance;

   /**
    * Stored as passed and not computed as balance >= cost, so callers must keep it consistent.
    */
   public final boolean enough;

   public final String price;

   public final String payUrl;

   public final String viewUrl;

   public final String tips;

   /**
    * No null checks run here, so any string field may hold null.
    */
   public LocalFieldInfo(final int cid, final String title, final String value, final boolean locked, final boolean charged, final String state, final String tag, final int cost, final String creditTitle, final int balance, final boolean enough, final String price, final String payUrl, final String viewUrl, final String tips) {
      this.cid = cid;
      this.title = title;
      this.value = value;
      this.locked = locked;
      this.charged = charged;
      this.state = state;
      this.tag = tag;
      this.cost = cost;
      this.creditTitle = creditTitle;
      this.balance = balance;
      this.enough = enough;
      this.price = price;
      this.payUrl = payUrl;
      this.viewUrl = viewUrl;
      this.tips = tips;
   }

   /**
    * Reference fields use the null-safe areEqual, so two null values in the same field count as
    * equal.
    */
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LocalFieldInfo)) {
         return false;
      } else {
         LocalFieldInfo info = (LocalFieldInfo)other;
         if (this.cid != info.cid) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, info.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.value, info.value)) {
            return false;
         } else if (this.locked != info.locked) {
            return false;
         } else if (this.charged != info.charged) {
            return false;
         } else if (!Intrinsics.areEqual(this.state, info.state)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tag, info.tag)) {
            return false;
         } else if (this.cost != info.cost) {
            return false;
         } else if (!Intrinsics.areEqual(this.creditTitle, info.creditTitle)) {
            return false;
         } else if (this.balance != info.balance) {
            return false;
         } else if (this.enough != info.enough) {
            return false;
         } else if (!Intrinsics.areEqual(this.price, info.price)) {
            return false;
         } else if (!Intrinsics.areEqual(this.payUrl, info.payUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.viewUrl, info.viewUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tips, info.tips)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Feeds the fields in the order equals compares them. tips is dereferenced directly, so
    * hashCode throws NullPointerException when tips is null.
    */
   public int hashCode() {
      int result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.cid) * 31, 31, this.title), 31, this.value), 31, this.locked), 31, this.charged), 31, this.state), 31, this.tag);
      result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.cost, result, 31), 31, this.creditTitle);
      result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(this.balance, result, 31), 31, this.enough), 31, this.price), 31, this.payUrl), 31, this.viewUrl);
      return this.tips.hashCode() + result;
   }

   @Override
   public String toString() {
      // Logs show the tag LocalField, not the class name.
      StringBuilder builder = new StringBuilder("LocalField(cid=");
      builder.append(this.cid);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", value=");
      builder.append(this.value);
      builder.append(", locked=");
      builder.append(this.locked);
      builder.append(", charged=");
      builder.append(this.charged);
      builder.append(", state=");
      builder.append(this.state);
      builder.append(", tag=");
      builder.append(this.tag);
      builder.append(", cost=");
      builder.append(this.cost);
      builder.append(", creditTitle=");
      builder.append(this.creditTitle);
      builder.append(", balance=");
      builder.append(this.balance);
      builder.append(", enough=");
      builder.append(this.enough);
      builder.append(", price=");
      builder.append(this.price);
      builder.append(", payUrl=");
      builder.append(this.payUrl);
      builder.append(", viewUrl=");
      builder.append(this.viewUrl);
      builder.append(", tips=");
      builder.append(this.tips);
      builder.append(')');
      return builder.toString();
   }

   /**
    * There is no separate name field, so this returns title.
    */
   public final String getName() { return this.title; }
   public final String getUnlockType() { return this.state; }
   public final String getUnlockLabel() { return this.tag; }
}
