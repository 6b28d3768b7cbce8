/*
 * Holds a brand form's data as one immutable value: mode and title strings, the brand id, a
 * nullable brand card, field definitions, raw type and region trees, the current selection, VIP
 * choices with a default, business types, an agreement, and flags for logo and admin. The
 * constructor stores each argument as given, with no null check and no copy, so later changes to a
 * passed list show through this value. equals, hashCode and toString all cover the same fourteen
 * fields. hasBid and isEdit decide edit mode from bid alone.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class BrandForm {
   public final String mode;
   public final int bid;
   public final BrandCard brand;
   public final BrandFields fields;
   /**
    * typeTree and regionTree are raw Lists, so the compiler does not check their element types.
    */
   public final List typeTree;
   public final List regionTree;
   public final BrandSelected selected;
   public final boolean logoRequired;
   public final List<BrandVip> vips;
   public final int vipDefault;
   public final List<BrandBusinessType> businessTypes;
   public final BrandAgreement agreement;
   public final boolean isAdmin;
   public final String title;
   /**
    * A single instance is created when the class loads and is shared through the class name.
    */
   public static final PageParser Companion = new PageParser();

   /**
    * The constructor accepts ArrayList arguments but the fields expose them only as List. The
    * references are kept as passed.
    */
   public BrandForm(String mode, int bid, BrandCard brand, BrandFields fields, ArrayList typeTree, ArrayList regionTree, BrandSelected selected, boolean logoRequired, ArrayList vips, int vipDefault, ArrayList businessTypes, BrandAgreement agreement, boolean isAdmin, String title) {
      this.mode = mode;
      this.bid = bid;
      this.brand = brand;
      this.fields = fields;
      this.typeTree = typeTree;
      this.regionTree = regionTree;
      this.selected = selected;
      this.logoRequired = logoRequired;
      this.vips = vips;
      this.vipDefault = vipDefault;
      this.businessTypes = businessTypes;
      this.agreement = agreement;
      this.isAdmin = isAdmin;
      this.title = title;
   }

   /**
    * Fields are compared in declaration order, and the method returns false at the first
    * difference. Reference fields go through Kotlin's Intrinsics.areEqual, which is null-safe and
    * counts two nulls as equal, so a null brand matches only another null brand.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BrandForm)) {
         return false;
      } else {
         BrandForm that = (BrandForm)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.mode, that.mode)) {
            return false;
         } else if (this.bid != that.bid) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.brand, that.brand)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fields, that.fields)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.typeTree, that.typeTree)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.regionTree, that.regionTree)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selected, that.selected)) {
            return false;
         } else if (this.logoRequired != that.logoRequired) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.vips, that.vips)) {
            return false;
         } else if (this.vipDefault != that.vipDefault) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.businessTypes, that.businessTypes)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.agreement, that.agreement)) {
            return false;
         } else if (this.isAdmin != that.isAdmin) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title);
         }
      }
   }

   /**
    * Zero and negative ids both mean there is no brand. For example, bid 0 gives false and bid 12
    * gives true.
    */
   public final boolean hasBid() {
      return this.bid > 0;
   }

   /** hasBid, as the submit check reads it: an existing brand is being edited. */
   public final boolean isEdit() {
      return hasBid();
   }

   /**
    * This must hash the same fields that equals compares, so a field added to one must be added to
    * the other. mode, fields, selected, agreement and title are dereferenced directly and must be
    * non-null. brand is null-checked and adds 0 when absent.
    */
   @Override
   public final int hashCode() {
      int result = this.mode.hashCode() * 31;
      result = androidx.emoji2.text.w_2.b(this.bid, result, 31);
      BrandCard brandCard = this.brand;
      result = (result + (brandCard == null ? 0 : brandCard.hashCode())) * 31;
      result = (this.fields.hashCode() + result) * 31;
      result = androidx.emoji2.text.w_2.f(this.typeTree, result, 31);
      result = androidx.emoji2.text.w_2.f(this.regionTree, result, 31);
      result = androidx.emoji2.text.w_2.d((this.selected.hashCode() + result) * 31, 31, this.logoRequired);
      result = androidx.emoji2.text.w_2.f(this.vips, result, 31);
      result = androidx.emoji2.text.w_2.b(this.vipDefault, result, 31);
      result = androidx.emoji2.text.w_2.f(this.businessTypes, result, 31);
      result = androidx.emoji2.text.w_2.d((this.agreement.hashCode() + result) * 31, 31, this.isAdmin);
      return this.title.hashCode() + result;
   }

   /**
    * Writes every field as name=value in declaration order. StringBuilder.append prints a null
    * reference as "null".
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BrandForm(mode=");
      builder.append(this.mode);
      builder.append(", bid=");
      builder.append(this.bid);
      builder.append(", brand=");
      builder.append(this.brand);
      builder.append(", fields=");
      builder.append(this.fields);
      builder.append(", typeTree=");
      builder.append(this.typeTree);
      builder.append(", regionTree=");
      builder.append(this.regionTree);
      builder.append(", selected=");
      builder.append(this.selected);
      builder.append(", logoRequired=");
      builder.append(this.logoRequired);
      builder.append(", vips=");
      builder.append(this.vips);
      builder.append(", vipDefault=");
      builder.append(this.vipDefault);
      builder.append(", businessTypes=");
      builder.append(this.businessTypes);
      builder.append(", agreement=");
      builder.append(this.agreement);
      builder.append(", isAdmin=");
      builder.append(this.isAdmin);
      builder.append(", title=");
      return androidx.emoji2.text.w_2.m(builder, this.title, ")");
   }
}
