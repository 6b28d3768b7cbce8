/*
 * Holds a keyed document with a title, text and a long updateDate, and compares, hashes and prints
 * it by all four fields.
 */
package app.model;

public final class Doc {
   public final String key;
   public final String title;
   public final String text;
   public final long updateDate;
   /**
    * A single instance is created at class load and shared through the class name.
    */
   public static final PageParser Companion = new PageParser();

   public Doc(String key, String title, String text, long updateDate) {
      this.key = key;
      this.title = title;
      this.text = text;
      this.updateDate = updateDate;
   }

   /**
    * The three strings compare through null-safe Intrinsics.areEqual. updateDate compares with ==.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Doc)) {
         return false;
      } else {
         Doc that = (Doc)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, that.key)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, that.text)) {
            return false;
         } else {
            return this.updateDate == that.updateDate;
         }
      }
   }

   /**
    * key is dereferenced directly and must be non-null. Long.hashCode XORs the high and low 32
    * bits, so an updateDate of 1 adds 1 and an updateDate of 2^32 also adds 1.
    */
   @Override
   public final int hashCode() {
      int result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(this.key.hashCode() * 31, 31, this.title), 31, this.text);
      return Long.hashCode(this.updateDate) + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Doc(key=");
      builder.append(this.key);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", text=");
      builder.append(this.text);
      builder.append(", updatedate=");
      builder.append(this.updateDate);
      builder.append(')');
      return builder.toString();
   }
}
