/*
 * Immutable on flag with tips and url strings, equal by content across all three.
 */
package app.model;

import androidx.emoji2.text.w_2;
import util.Checks;

public final class ToutiaoApply {
   public final boolean on;
   public final String tips;
   public final String url;

   /**
    * Parameters run tips, url, on, while the fields and toString run on, tips, url, so callers
    * must pass the flag last.
    */
   public ToutiaoApply(String tips, String url, boolean on) {
      this.on = on;
      this.tips = tips;
      this.url = url;
   }

   @Override
   public final String toString() {
      return w_2.m(new StringBuilder("ToutiaoApply(on=").append(this.on).append(", tips=").append(this.tips).append(", url="), this.url, ")");
   }

   @Override
   public final int hashCode() {
      // tips and url are not null-checked, and url is dereferenced directly, so a null url makes
      // hashCode throw NullPointerException.
      int result = w_2.c(Boolean.hashCode(this.on) * 31, 31, this.tips);
      return this.url.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ToutiaoApply)) {
         return false;
      } else {
         ToutiaoApply that = (ToutiaoApply)other;
         if (this.on != that.on) {
            return false;
         } else if (!Checks.areEqual(this.tips, that.tips)) {
            return false;
         } else {
            return Checks.areEqual(this.url, that.url);
         }
      }
   }
}
