/*
 * Holds one brand listing as an immutable value. The constructor stores twenty-one values without
 * checks, and equals, hashCode and toString each walk those same fields in constructor order. A
 * card is built once and only read afterwards, so two cards are interchangeable exactly when
 * equals matches every field. Any String field may be null, because nothing rejects null on the
 * way in.
 */
package app.model;

import androidx.emoji2.text.w_2;

import kotlin.jvm.internal.Intrinsics;

public final class BrandCard {
   /**
    * Every field is public and final and is set only by the constructor, so readers access the
    * fields directly and any change means building a new card.
    */
   public final String logo       ;
   public final String timeText   ;
   public final int id          ;
   public final boolean canEdit    ;
   public final String viewUrl     ;
   public final String payUrl      ;
   public final int dateline    ;
   public final String vipLine     ;
   public final String memberUrl   ;
   public final String orderid     ;
   public final String name        ;
   public final boolean canDelete  ;
   public final String typename    ;
   public final int status      ;
   public final String statusText  ;
   public final String label       ;
   public final String vipTitle    ;
   public final String reason      ;
   public final int views       ;
   public final String vipTimeText ;
   public final String regionText  ;
   /**
    * Parameters run id, name, logo, label, typename, regionText, status and onward, which is not
    * the field declaration order. Callers must follow this signature rather than the field list
    * when passing the many neighbouring Strings.
    */
   public BrandCard(int id, String name, String logo, String label, String typename, String regionText, int status, String statusText, String reason, int views, String vipTitle, String vipTimeText, String vipLine, String orderid, String payUrl, String memberUrl, String viewUrl, int dateline, String timeText, boolean canEdit, boolean canDelete) {
      super();
      this.id = id;
      this.name = name;
      this.logo = logo;
      this.label = label;
      this.typename = typename;
      this.regionText = regionText;
      this.status = status;
      this.statusText = statusText;
      this.reason = reason;
      this.views = views;
      this.vipTitle = vipTitle;
      this.vipTimeText = vipTimeText;
      this.vipLine = vipLine;
      this.orderid = orderid;
      this.payUrl = payUrl;
      this.memberUrl = memberUrl;
      this.viewUrl = viewUrl;
      this.dateline = dateline;
      this.timeText = timeText;
      this.canEdit = canEdit;
      this.canDelete = canDelete;
   }

   /** The time line under the name ConcatRowAdapter's brand row reads (the first part of its sub line). */
   public final String getAreas() { return this.timeText; }

   @java.lang.Override
   public final boolean equals(java.lang.Object other) {
      // Identity shortcut; the instanceof test below also turns a null argument into false.
      if (this == other) return true;
      if (!(other instanceof BrandCard)) return false;
      BrandCard card = (BrandCard) other;
      // Compares all twenty-one fields. Strings go through Intrinsics.areEqual, which treats two
      // nulls as equal and otherwise calls equals, while ints and booleans use !=. Cards that
      // differ only in canDelete are therefore unequal.
      if (this.id != card.id) return false;
      if (!Intrinsics.areEqual(this.name, card.name)) return false;
      if (!Intrinsics.areEqual(this.logo, card.logo)) return false;
      if (!Intrinsics.areEqual(this.label, card.label)) return false;
      if (!Intrinsics.areEqual(this.typename, card.typename)) return false;
      if (!Intrinsics.areEqual(this.regionText, card.regionText)) return false;
      if (this.status != card.status) return false;
      if (!Intrinsics.areEqual(this.statusText, card.statusText)) return false;
      if (!Intrinsics.areEqual(this.reason, card.reason)) return false;
      if (this.views != card.views) return false;
      if (!Intrinsics.areEqual(this.vipTitle, card.vipTitle)) return false;
      if (!Intrinsics.areEqual(this.vipTimeText, card.vipTimeText)) return false;
      if (!Intrinsics.areEqual(this.vipLine, card.vipLine)) return false;
      if (!Intrinsics.areEqual(this.orderid, card.orderid)) return false;
      if (!Intrinsics.areEqual(this.payUrl, card.payUrl)) return false;
      if (!Intrinsics.areEqual(this.memberUrl, card.memberUrl)) return false;
      if (!Intrinsics.areEqual(this.viewUrl, card.viewUrl)) return false;
      if (this.dateline != card.dateline) return false;
      if (!Intrinsics.areEqual(this.timeText, card.timeText)) return false;
      if (this.canEdit != card.canEdit) return false;
      return this.canDelete == card.canDelete;
   }
   @java.lang.Override
   public final int hashCode() {
      // Every field that equals compares is fed into the hash in constructor order, so equal cards
      // hash alike. Integer.hashCode returns the int itself, so an id of 7 starts the chain at
      // 217.
      int result = w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(Integer.hashCode(this.id) * 31, 31, this.name), 31, this.logo), 31, this.label), 31, this.typename), 31, this.regionText);
      result = w_2.c(w_2.c(w_2.b(this.status, result, 31), 31, this.statusText), 31, this.reason);
      result = w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.views, result, 31), 31, this.vipTitle), 31, this.vipTimeText), 31, this.vipLine), 31, this.orderid), 31, this.payUrl), 31, this.memberUrl), 31, this.viewUrl);
      result = w_2.d(w_2.c(w_2.b(this.dateline, result, 31), 31, this.timeText), 31, this.canEdit);
      // canDelete is added last, without a further multiply by 31.
      return Boolean.hashCode(this.canDelete) + result;
   }
   @java.lang.Override
   public final java.lang.String toString() {
      // Produces text such as BrandCard(id=7, name=..., canDelete=...) in constructor order. The
      // canDelete value and the closing parenthesis are passed to w_2.n along with the builder.
      return (w_2.n(new StringBuilder().append("BrandCard(id=").append(this.id).append(", name=").append(this.name).append(", logo=").append(this.logo).append(", label=").append(this.label).append(", typename=").append(this.typename).append(", regionText=").append(this.regionText).append(", status=").append(this.status).append(", statusText=").append(this.statusText).append(", reason=").append(this.reason).append(", views=").append(this.views).append(", vipTitle=").append(this.vipTitle).append(", vipTimeText=").append(this.vipTimeText).append(", vipLine=").append(this.vipLine).append(", orderid=").append(this.orderid).append(", payUrl=").append(this.payUrl).append(", memberUrl=").append(this.memberUrl).append(", viewUrl=").append(this.viewUrl).append(", dateline=").append(this.dateline).append(", timeText=").append(this.timeText).append(", canEdit=").append(this.canEdit).append(", canDelete="), this.canDelete, ")"));
   }
}
