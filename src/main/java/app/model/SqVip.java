/*
 * Holds VIP state: a has flag, a rank id, title and end texts, forever and expired flags, and two
 * SqBag values named bind and up. The no-argument constructor builds an empty default. The full
 * constructor rejects null for its four reference arguments. equals, hashCode and toString cover
 * all eight fields.
 */
package app.model;

public final class SqVip {
   public final boolean has;
   public final int rankId;
   public final String title;
   public final String endText;
   public final boolean forever;
   public final boolean expired;
   public final SqBag bind;
   public final SqBag up;

   /**
    * The default sets has, forever and expired to false, rankId to 0, and title and endText to
    * empty. It creates a separate new SqBag for each of bind and up, so the two never share an
    * instance.
    */
   public SqVip() {
      this(false, 0, "", "", false, false, new SqBag(), new SqBag());
   }

   /**
    * A null title, endText, bind or up throws before any field is set.
    */
   public SqVip(boolean has, int rankId, String title, String endText, boolean forever, boolean expired, SqBag bind, SqBag up) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endText, "endtext");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bind, "bind");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(up, "up");
      this.has = has;
      this.rankId = rankId;
      this.title = title;
      this.endText = endText;
      this.forever = forever;
      this.expired = expired;
      this.bind = bind;
      this.up = up;
   }

   /**
    * Booleans and rankId compare with !=, and the strings and bags compare through null-safe
    * Intrinsics.areEqual.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SqVip)) {
         return false;
      } else {
         SqVip that = (SqVip)other;
         if (this.has != that.has) {
            return false;
         } else if (this.rankId != that.rankId) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.endText, that.endText)) {
            return false;
         } else if (this.forever != that.forever) {
            return false;
         } else if (this.expired != that.expired) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bind, that.bind)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.up, that.up);
         }
      }
   }

   /**
    * Boolean.hashCode gives 1231 for true and 1237 for false, so has=true starts the result at
    * 1231 * 31 = 38161. bind and up are non-null by construction, so they are dereferenced
    * directly.
    */
   @Override
   public final int hashCode() {
      int result = Boolean.hashCode(this.has) * 31;
      result = androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.rankId, result, 31), 31, this.title), 31, this.endText), 31, this.forever), 31, this.expired);
      result = (this.bind.hashCode() + result) * 31;
      return this.up.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SqVip(has=");
      builder.append(this.has);
      builder.append(", rankid=");
      builder.append(this.rankId);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", endtext=");
      builder.append(this.endText);
      builder.append(", forever=");
      builder.append(this.forever);
      builder.append(", expired=");
      builder.append(this.expired);
      builder.append(", bind=");
      builder.append(this.bind);
      builder.append(", up=");
      builder.append(this.up);
      builder.append(')');
      return builder.toString();
   }
}
