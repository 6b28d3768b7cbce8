/*
 * Immutable name, icon and url triple compared by content: equals checks the three strings in
 * order, and hashCode combines them in the same order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import util.Checks;

public final class QzNavItem {
   public final String name;
   public final String icon;
   public final String url;

   public QzNavItem(String name, String icon, String url) {
      this.name = name;
      this.icon = icon;
      this.url = url;
   }

   @Override
   public final String toString() {
      return w_2.m(new StringBuilder("QzNavItem(name=").append(this.name).append(", icon=").append(this.icon).append(", url="), this.url, ")");
   }

   @Override
   public final int hashCode() {
      // name and url are dereferenced directly, so hashCode throws NullPointerException when
      // either is null; the constructor accepts nulls without checking.
      int result = w_2.c(this.name.hashCode() * 31, 31, this.icon);
      return this.url.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QzNavItem)) {
         return false;
      } else {
         QzNavItem that = (QzNavItem)other;
         if (!Checks.areEqual(this.name, that.name)) {
            return false;
         } else if (!Checks.areEqual(this.icon, that.icon)) {
            return false;
         } else {
            return Checks.areEqual(this.url, that.url);
         }
      }
   }
}
