/*
 * Mutable record of a tab's key, name, enabled flag and sort position, with equality over all four
 * fields.
 */
package app.ui;

public final class TabEditItem2 {
   public String key;
   public String name;
   public int enabled;
   public int sort;

   @Override
   public final String toString() {
      int enabled = this.enabled;
      return androidx.emoji2.text.w_2.l(new StringBuilder("TabEditItem(key=").append(this.key).append(", name=").append(this.name)
            .append(", enabled=").append(enabled).append(", sort="), this.sort, ")");
   }

   @Override
   public final int hashCode() {
      // Hashing starts from key's hash times 31, so key must be non-null here. Name, enabled and
      // sort are mixed in after it, so items that are equal hash alike.
      int keyAndName = androidx.emoji2.text.w_2.c(this.key.hashCode() * 31, 31, this.name);
      int withEnabled = androidx.emoji2.text.w_2.b(this.enabled, keyAndName, 31);
      return Integer.hashCode(this.sort) + withEnabled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TabEditItem2)) {
         return false;
      } else {
         TabEditItem2 item = (TabEditItem2) other;
         // areEqual treats two null keys or two null names as equal.
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, item.key)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, item.name)) {
            return false;
         } else if (this.enabled != item.enabled) {
            return false;
         } else {
            return this.sort == item.sort;
         }
      }
   }
}
