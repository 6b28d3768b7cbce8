/*
 * Holds one guide page's image, title and description, and compares, hashes and prints it by all
 * three fields.
 */
package app.model;

public final class GuidePage {
   public final String image;
   public final String title;
   public final String desc;

   public GuidePage(String image, String title, String desc) {
      this.image = image;
      this.title = title;
      this.desc = desc;
   }

   /**
    * Each field compares through null-safe Intrinsics.areEqual, stopping at the first difference.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GuidePage)) {
         return false;
      } else {
         GuidePage that = (GuidePage)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.image, that.image)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.desc, that.desc);
         }
      }
   }

   /**
    * image and desc are dereferenced directly, so both must be non-null for hashing to work.
    */
   @Override
   public final int hashCode() {
      int result = androidx.emoji2.text.w_2.c(this.image.hashCode() * 31, 31, this.title);
      return this.desc.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("GuidePage(image=");
      builder.append(this.image);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", desc=");
      return androidx.emoji2.text.w_2.m(builder, this.desc, ")");
   }
}
