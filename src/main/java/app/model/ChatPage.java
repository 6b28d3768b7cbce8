/*
 * Holds one page of chat rooms together with the total count, the page number, the unread count,
 * and two ChatEntry values named qun and kefu. equals, hashCode and toString all cover the same
 * six fields in constructor order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class ChatPage {
   public final List<ChatRoom> rooms;
   public final int total;
   public final int page;
   public final int unread;
   public final ChatEntry qun;
   public final ChatEntry kefu;
   /**
    * A single instance is created at class load and shared through the class name.
    */
   public static final PageParser Companion = new PageParser();

   /**
    * Keeps the passed room list itself rather than a copy, and checks no argument for null.
    */
   public ChatPage(ArrayList rooms, int total, int page, int unread, ChatEntry qun, ChatEntry kefu) {
      this.rooms = rooms;
      this.total = total;
      this.page = page;
      this.unread = unread;
      this.qun = qun;
      this.kefu = kefu;
   }

   /**
    * Returns false at the first differing field. rooms, qun and kefu compare through Kotlin's
    * null-safe Intrinsics.areEqual, and the three ints compare with !=.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatPage)) {
         return false;
      } else {
         ChatPage that = (ChatPage)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rooms, that.rooms)) {
            return false;
         } else if (this.total != that.total) {
            return false;
         } else if (this.page != that.page) {
            return false;
         } else if (this.unread != that.unread) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.qun, that.qun)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.kefu, that.kefu);
         }
      }
   }

   /**
    * rooms, qun and kefu are dereferenced directly, so hashing a page where any of them is null
    * throws NullPointerException.
    */
   @Override
   public final int hashCode() {
      int result = this.rooms.hashCode() * 31;
      result = androidx.emoji2.text.w_2.b(this.total, result, 31);
      result = androidx.emoji2.text.w_2.b(this.page, result, 31);
      result = androidx.emoji2.text.w_2.b(this.unread, result, 31);
      result = (this.qun.hashCode() + result) * 31;
      return this.kefu.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ChatPage(rooms=");
      builder.append(this.rooms);
      builder.append(", total=");
      builder.append(this.total);
      builder.append(", page=");
      builder.append(this.page);
      builder.append(", unread=");
      builder.append(this.unread);
      builder.append(", qun=");
      builder.append(this.qun);
      builder.append(", kefu=");
      builder.append(this.kefu);
      builder.append(')');
      return builder.toString();
   }
}
