/*
 * Immutable group of six int values: three with the bind prefix and three with the qh prefix, each
 * set split by Wrz, Yrz and Vip suffixes. Having only primitive fields, it needs no null handling.
 * equals compares the six with != in order, and hashCode mixes them from bindWrz to qhVip.
 */
package app.model;

import androidx.emoji2.text.w_2;

public final class SqQuotaConf {
   public final int bindWrz;
   public final int bindYrz;
   public final int bindVip;
   public final int qhWrz;
   public final int qhYrz;
   public final int qhVip;

   public SqQuotaConf(int bindWrz, int bindYrz, int bindVip, int qhWrz, int qhYrz, int qhVip) {
      this.bindWrz = bindWrz;
      this.bindYrz = bindYrz;
      this.bindVip = bindVip;
      this.qhWrz = qhWrz;
      this.qhYrz = qhYrz;
      this.qhVip = qhVip;
   }

   @Override
   public final String toString() {
      return w_2.l(new StringBuilder("SqQuotaConf(bindWrz=").append(this.bindWrz).append(", bindYrz=").append(this.bindYrz).append(", bindVip=").append(this.bindVip).append(", qhWrz=").append(this.qhWrz).append(", qhYrz=").append(this.qhYrz).append(", qhVip="), this.qhVip, ")");
   }

   @Override
   public final int hashCode() {
      // Seeds the hash with 31 times bindWrz's hash, folds the middle four, and adds qhVip last
      // without multiplying. Integer.hashCode returns the int value itself, so the ends contribute
      // their raw numbers.
      int result = Integer.hashCode(this.bindWrz) * 31;
      result = w_2.b(this.bindYrz, result, 31);
      result = w_2.b(this.bindVip, result, 31);
      result = w_2.b(this.qhWrz, result, 31);
      result = w_2.b(this.qhYrz, result, 31);
      return Integer.hashCode(this.qhVip) + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SqQuotaConf)) {
         return false;
      } else {
         SqQuotaConf that = (SqQuotaConf)other;
         if (this.bindWrz != that.bindWrz) {
            return false;
         } else if (this.bindYrz != that.bindYrz) {
            return false;
         } else if (this.bindVip != that.bindVip) {
            return false;
         } else if (this.qhWrz != that.qhWrz) {
            return false;
         } else if (this.qhYrz != that.qhYrz) {
            return false;
         } else {
            return this.qhVip == that.qhVip;
         }
      }
   }
}
