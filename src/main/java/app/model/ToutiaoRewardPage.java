/*
 * Holds a reward page's content. It has an int id, a list of price strings, many display strings
 * (title, avatar, header, tips, texts for the "other" input, an invalid message, a button, reward
 * tips and a color) and a web URL. The constructor stores all fifteen arguments as given, with no
 * null check or list copy. equals and hashCode cover the same fields, so both need updating
 * together.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class ToutiaoRewardPage {
   public final int id;
   public final String title;
   public final String avatar;
   public final String header;
   public final String tips;
   /**
    * Prices are kept as text, so equality compares the strings exactly as they were supplied.
    */
   public final List<String> prices;
   public final String other;
   public final String otherTitle;
   public final String otherHint;
   public final String otherButton;
   public final String invalid;
   public final String button;
   public final String rewardTips;
   public final String color;
   public final String webUrl;
   /**
    * A single instance is created at class load and shared through the class name.
    */
   public static final ModelCompanion Companion = new ModelCompanion();

   /**
    * Keeps the passed prices list itself and exposes it only as List.
    */
   public ToutiaoRewardPage(int id, String title, String avatar, String header, String tips, ArrayList prices, String other, String otherTitle, String otherHint, String otherButton, String invalid, String button, String rewardTips, String color, String webUrl) {
      this.id = id;
      this.title = title;
      this.avatar = avatar;
      this.header = header;
      this.tips = tips;
      this.prices = prices;
      this.other = other;
      this.otherTitle = otherTitle;
      this.otherHint = otherHint;
      this.otherButton = otherButton;
      this.invalid = invalid;
      this.button = button;
      this.rewardTips = rewardTips;
      this.color = color;
      this.webUrl = webUrl;
   }

   /**
    * Returns false at the first differing field. Everything except id compares through null-safe
    * Intrinsics.areEqual.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ToutiaoRewardPage)) {
         return false;
      } else {
         ToutiaoRewardPage that = (ToutiaoRewardPage)other;
         if (this.id != that.id) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.avatar, that.avatar)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.header, that.header)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tips, that.tips)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.prices, that.prices)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.other, that.other)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.otherTitle, that.otherTitle)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.otherHint, that.otherHint)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.otherButton, that.otherButton)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.invalid, that.invalid)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.button, that.button)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rewardTips, that.rewardTips)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.color, that.color)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.webUrl, that.webUrl);
         }
      }
   }

   /**
    * The hash starts from Integer.hashCode(id) times 31, so id 3 gives 93. Each later step passes
    * the running result, 31 and the next field to a helper, with prices going first. webUrl is
    * dereferenced directly at the end and must be non-null.
    */
   @Override
   public final int hashCode() {
      int result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.id) * 31, 31, this.title), 31, this.avatar), 31, this.header), 31, this.tips);
      result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.prices, result, 31), 31, this.other), 31, this.otherTitle), 31, this.otherHint), 31, this.otherButton), 31, this.invalid), 31, this.button), 31, this.rewardTips), 31, this.color);
      return this.webUrl.hashCode() + result;
   }

   /**
    * Writes every field as name=value in declaration order. A null string prints as "null".
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ToutiaoRewardPage(id=");
      builder.append(this.id);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", avatar=");
      builder.append(this.avatar);
      builder.append(", header=");
      builder.append(this.header);
      builder.append(", tips=");
      builder.append(this.tips);
      builder.append(", prices=");
      builder.append(this.prices);
      builder.append(", other=");
      builder.append(this.other);
      builder.append(", otherTitle=");
      builder.append(this.otherTitle);
      builder.append(", otherHint=");
      builder.append(this.otherHint);
      builder.append(", otherButton=");
      builder.append(this.otherButton);
      builder.append(", invalid=");
      builder.append(this.invalid);
      builder.append(", button=");
      builder.append(this.button);
      builder.append(", rewardTips=");
      builder.append(this.rewardTips);
      builder.append(", color=");
      builder.append(this.color);
      builder.append(", webUrl=");
      return androidx.emoji2.text.w_2.m(builder, this.webUrl, ")");
   }
}
