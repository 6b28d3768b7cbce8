/*
 * Immutable triple of act, label and tips strings with content-based equality: equals compares the
 * three in order, hashCode combines them in the same order starting from act's hash, and toString
 * prints them as PtAct(act=x, label=y, tips=z).
 */
package app.model;

import androidx.emoji2.text.w_2;
import util.Checks;

public final class PtAct {
   public final String act;
   public final String label;
   public final String tips;

   public PtAct(String act, String label, String tips) {
      this.act = act;
      this.label = label;
      this.tips = tips;
   }

   @Override
   public final String toString() {
      return w_2.m(new StringBuilder("PtAct(act=").append(this.act).append(", label=").append(this.label).append(", tips="), this.tips, ")");
   }

   @Override
   public final int hashCode() {
      // act and tips are dereferenced directly, so a null in either makes hashCode throw
      // NullPointerException; the constructor does not check for null.
      int result = w_2.c(this.act.hashCode() * 31, 31, this.label);
      return this.tips.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PtAct)) {
         return false;
      } else {
         PtAct that = (PtAct)other;
         if (!Checks.areEqual(this.act, that.act)) {
            return false;
         } else if (!Checks.areEqual(this.label, that.label)) {
            return false;
         } else {
            return Checks.areEqual(this.tips, that.tips);
         }
      }
   }
}
