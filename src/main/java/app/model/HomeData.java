/*
 * Groups an fz value, a top value, a raw list of blocks and a bgColor string into one immutable
 * value. equals, hashCode and toString all cover the same four fields. The constructor keeps the
 * passed list rather than copying it.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class HomeData {
   public final HomeFz fz;
   public final HomeTop top;
   /**
    * blocks is a raw List, so its element type is not checked when compiling.
    */
   public final List blocks;
   public final String bgColor;
   /**
    * A single MenuParser instance is created at class load and shared through the class name.
    */
   public static final MenuParser Companion = new MenuParser();

   public HomeData(HomeFz fz, HomeTop top, ArrayList blocks, String bgColor) {
      this.fz = fz;
      this.top = top;
      this.blocks = blocks;
      this.bgColor = bgColor;
   }

   /**
    * Comparison is null-safe for all four fields because it goes through Intrinsics.areEqual.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HomeData)) {
         return false;
      } else {
         HomeData that = (HomeData)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fz, that.fz)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.top, that.top)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.blocks, that.blocks)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.bgColor, that.bgColor);
         }
      }
   }

   /**
    * fz, top and bgColor are dereferenced directly and must be non-null here. blocks is handed to
    * a helper along with the running result.
    */
   @Override
   public final int hashCode() {
      int result = this.fz.hashCode() * 31;
      result = (this.top.hashCode() + result) * 31;
      result = androidx.emoji2.text.w_2.f(this.blocks, result, 31);
      return this.bgColor.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("HomeData(fz=");
      builder.append(this.fz);
      builder.append(", top=");
      builder.append(this.top);
      builder.append(", blocks=");
      builder.append(this.blocks);
      builder.append(", bgColor=");
      builder.append(this.bgColor);
      builder.append(')');
      return builder.toString();
   }
}
