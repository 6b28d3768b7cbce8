/*
 * Holds five immutable boolean flags with value equality over all five. Two getters expose the
 * manage and bookmark flags under other names.
 */
package app.model;

public final class ActionPermissions {
   /**
    * getCanSignUp returns this flag, so code that checks sign-up reads bookmark and there is no
    * separate sign-up field.
    */
   public final boolean bookmark;

   public final boolean favorite;

   public final boolean telephone;

   /**
    * getCanManage returns this flag unchanged.
    */
   public final boolean manage;

   public final boolean audit;

   /** Whether the user may manage the activity, as HdDetailActivity reads it. */
   public final boolean getCanManage() { return manage; }

   /** Whether the user may sign up (bm), as HdDetailActivity reads it. */
   public final boolean getCanSignUp() { return bookmark; }

   /**
    * All five parameters are booleans in field order, so swapping two of them still compiles;
    * callers must match the positions to the field list.
    */
   public ActionPermissions(final boolean bookmark, final boolean favorite, final boolean telephone, final boolean manage, final boolean audit) {
      this.bookmark = bookmark;
      this.favorite = favorite;
      this.telephone = telephone;
      this.manage = manage;
      this.audit = audit;
   }

   /**
    * Equal only when all five flags match; null or any other type gives false.
    */
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionPermissions)) {
         return false;
      } else {
         ActionPermissions permissions = (ActionPermissions)other;
         if (this.bookmark != permissions.bookmark) {
            return false;
         } else if (this.favorite != permissions.favorite) {
            return false;
         } else if (this.telephone != permissions.telephone) {
            return false;
         } else if (this.manage != permissions.manage) {
            return false;
         } else if (this.audit != permissions.audit) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Feeds the flags in the same order equals compares them, so equal instances always hash
      // alike.
      int result = androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(Boolean.hashCode(this.bookmark) * 31, 31, this.favorite), 31, this.telephone), 31, this.manage);
      return Boolean.hashCode(this.audit) + result;
   }

   @Override
   public String toString() {
      // Log output shows the tag HdCan and the short keys bm, fav and tel, not the field names.
      StringBuilder builder = new StringBuilder("HdCan(bm=");
      builder.append(this.bookmark);
      builder.append(", fav=");
      builder.append(this.favorite);
      builder.append(", tel=");
      builder.append(this.telephone);
      builder.append(", manage=");
      builder.append(this.manage);
      builder.append(", audit=");
      builder.append(this.audit);
      builder.append(')');
      return builder.toString();
   }
}
