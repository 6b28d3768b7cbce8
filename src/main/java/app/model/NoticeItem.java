/*
 * Holds one notice for display. Its fields are an id, kind and type strings, a label, title and
 * text, a time string beside a numeric dateline, url and href strings, and an unread flag. Because
 * instances are immutable, markRead returns a new NoticeItem that matches the input in every field
 * except unread, which it sets to false. equals and hashCode cover all eleven fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeItem {
   public final int id;

   public final String kind;

   public final String type;

   public final String label;

   public final String title;

   public final String text;

   /**
    * Kept separately from dateline. Nothing here keeps the two in agreement.
    */
   public final String time;

   public final long dateline;

   public final String url;

   public final String href;

   public final boolean unread;

   /**
    * No null checks run here, so a notice with null strings can be built, but markRead later
    * rejects it.
    */
   public NoticeItem(final int id, final String kind, final String type, final String label, final String title, final String text, final String time, final long dateline, final String url, final String href, final boolean unread) {
      this.id = id;
      this.kind = kind;
      this.type = type;
      this.label = label;
      this.title = title;
      this.text = text;
      this.time = time;
      this.dateline = dateline;
      this.url = url;
      this.href = href;
      this.unread = unread;
   }

   /**
    * Reference fields use the null-safe areEqual, so null strings in the same field compare equal.
    */
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NoticeItem)) {
         return false;
      } else {
         NoticeItem item = (NoticeItem)other;
         if (this.id != item.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.kind, item.kind)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, item.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, item.label)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, item.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.text, item.text)) {
            return false;
         } else if (!Intrinsics.areEqual(this.time, item.time)) {
            return false;
         } else if (this.dateline != item.dateline) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, item.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.href, item.href)) {
            return false;
         } else if (this.unread != item.unread) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Feeds the fields in the order equals compares them, with dateline passed as a long, so equal
    * notices hash alike.
    */
   public int hashCode() {
      int result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.id) * 31, 31, this.kind), 31, this.type), 31, this.label), 31, this.title), 31, this.text), 31, this.time);
      result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.e(this.dateline, result, 31), 31, this.url), 31, this.href);
      // unread is part of the hash, so a notice and its markRead copy usually land in different
      // hash buckets.
      return Boolean.hashCode(this.unread) + result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("NoticeItem(id=");
      builder.append(this.id);
      builder.append(", kind=");
      builder.append(this.kind);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", label=");
      builder.append(this.label);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", text=");
      builder.append(this.text);
      builder.append(", time=");
      builder.append(this.time);
      builder.append(", dateline=");
      builder.append(this.dateline);
      builder.append(", url=");
      builder.append(this.url);
      builder.append(", href=");
      builder.append(this.href);
      builder.append(", unread=");
      builder.append(this.unread);
      builder.append(')');
      return builder.toString();
   }

   // Returns a copy of the notice with the unread flag cleared.
   public static final NoticeItem markRead(NoticeItem item) {
      String kind = item.kind;
      Intrinsics.checkNotNullParameter(kind, "kind");
      String type = item.type;
      Intrinsics.checkNotNullParameter(type, "type");
      String label = item.label;
      Intrinsics.checkNotNullParameter(label, "label");
      String title = item.title;
      Intrinsics.checkNotNullParameter(title, "title");
      String text = item.text;
      Intrinsics.checkNotNullParameter(text, "text");
      String time = item.time;
      Intrinsics.checkNotNullParameter(time, "time");
      String url = item.url;
      Intrinsics.checkNotNullParameter(url, "url");
      String href = item.href;
      Intrinsics.checkNotNullParameter(href, "href");
      // Only unread changes. For example, a notice with id 5 and unread true yields a new notice
      // with id 5, the same strings and dateline, and unread false. Calling it on a read notice
      // returns an equal but distinct object.
      return new NoticeItem(item.id, kind, type, label, title, text, time, item.dateline, url, href, false);
   }
}
