/*
 * Immutable state of sixteen fields: on, signed and rankOn flags; title, note, creditName and msg
 * strings; seven int counters (days, total, got, creditNum, bonusDays, bonusCredit, creditValue);
 * an Integer list month and a SignRank list rank. Values are fixed by the constructor and never
 * recomputed; nothing here relates days, total or got to one another or to month. equals and
 * hashCode visit all sixteen in declaration order, and equals stops at the first unequal field.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import util.Checks;

public final class SignState {
   /**
    * A ModelCompanion created at class initialization, separate from the one in ShangquanMeta.
    */
   public static final ModelCompanion Companion = new ModelCompanion();
   public final boolean on;
   public final String title;
   public final String note;
   public final boolean signed;
   public final int days;
   public final int total;
   public final int got;
   /**
    * Holds boxed Integer elements, so List equality compares them with equals and order counts:
    * the same numbers in another order make a different state.
    */
   public final List<Integer> month;
   public final String creditName;
   public final int creditNum;
   public final int bonusDays;
   public final int bonusCredit;
   public final int creditValue;
   public final boolean rankOn;
   /**
    * rank is kept whatever rankOn says. Both take part in equality independently, so identical
    * rank lists with differing rankOn still make two states unequal.
    */
   public final List<SignRank> rank;
   public final String msg;

   /**
    * Assigns all sixteen arguments without checks. month and rank keep the caller's ArrayList
    * references, so later changes to those lists show through this object.
    */
   public SignState(boolean on, String title, String note, boolean signed, int days, int total, int got, ArrayList month, String creditName, int creditNum, int bonusDays, int bonusCredit, int creditValue, boolean rankOn, ArrayList rank, String msg) {
      this.on = on;
      this.title = title;
      this.note = note;
      this.signed = signed;
      this.days = days;
      this.total = total;
      this.got = got;
      this.month = month;
      this.creditName = creditName;
      this.creditNum = creditNum;
      this.bonusDays = bonusDays;
      this.bonusCredit = bonusCredit;
      this.creditValue = creditValue;
      this.rankOn = rankOn;
      this.rank = rank;
      this.msg = msg;
   }

   @Override
   public final String toString() {
      return w_2.m(new StringBuilder("SignState(on=").append(this.on).append(", title=").append(this.title).append(", note=").append(this.note).append(", signed=").append(this.signed).append(", days=").append(this.days).append(", total=").append(this.total).append(", got=").append(this.got).append(", month=").append(this.month).append(", creditName=").append(this.creditName).append(", creditNum=").append(this.creditNum).append(", bonusDays=").append(this.bonusDays).append(", bonusCredit=").append(this.bonusCredit).append(", creditValue=").append(this.creditValue).append(", rankOn=").append(this.rankOn).append(", rank=").append(this.rank).append(", msg="), this.msg, ")");
   }

   @Override
   public final int hashCode() {
      // Starts from 31 times the Boolean hash of on, folds title through rank in field order, and
      // adds msg's hash last without a multiply; a null msg throws NullPointerException here.
      int result = w_2.c(Boolean.hashCode(this.on) * 31, 31, this.title);
      result = w_2.c(result, 31, this.note);
      result = w_2.d(result, 31, this.signed);
      result = w_2.b(this.days, result, 31);
      result = w_2.b(this.total, result, 31);
      result = w_2.b(this.got, result, 31);
      result = w_2.f(this.month, result, 31);
      result = w_2.c(result, 31, this.creditName);
      result = w_2.b(this.creditNum, result, 31);
      result = w_2.b(this.bonusDays, result, 31);
      result = w_2.b(this.bonusCredit, result, 31);
      result = w_2.b(this.creditValue, result, 31);
      result = w_2.d(result, 31, this.rankOn);
      result = w_2.f(this.rank, result, 31);
      return this.msg.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SignState)) {
         return false;
      } else {
         SignState that = (SignState)other;
         // Flags and ints are compared with != and strings and lists through Checks.areEqual, in
         // field order.
         if (this.on != that.on) {
            return false;
         } else if (!Checks.areEqual(this.title, that.title)) {
            return false;
         } else if (!Checks.areEqual(this.note, that.note)) {
            return false;
         } else if (this.signed != that.signed) {
            return false;
         } else if (this.days != that.days) {
            return false;
         } else if (this.total != that.total) {
            return false;
         } else if (this.got != that.got) {
            return false;
         } else if (!Checks.areEqual(this.month, that.month)) {
            return false;
         } else if (!Checks.areEqual(this.creditName, that.creditName)) {
            return false;
         } else if (this.creditNum != that.creditNum) {
            return false;
         } else if (this.bonusDays != that.bonusDays) {
            return false;
         } else if (this.bonusCredit != that.bonusCredit) {
            return false;
         } else if (this.creditValue != that.creditValue) {
            return false;
         } else if (this.rankOn != that.rankOn) {
            return false;
         } else if (!Checks.areEqual(this.rank, that.rank)) {
            return false;
         } else {
            return Checks.areEqual(this.msg, that.msg);
         }
      }
   }
}
