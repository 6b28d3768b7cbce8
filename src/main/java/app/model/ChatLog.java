/*
 * Bundles one page of chat history with the peer room it belongs to and its paging values (maxid,
 * page, total, more), as an immutable value with field-by-field equality.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import androidx.emoji2.text.w_2;

import kotlin.jvm.internal.Intrinsics;

public final class ChatLog  {
   /**
    * Shared instance of an empty nested class; it carries no state and no methods.
    */
   public static final ChatLogFactory factory = new ChatLogFactory();
   public final ChatRoom peer ;
   public final int maxid ;
   public final int page  ;
   public final int total ;
   public final boolean more ;
   public final List<ChatMessage> msgs;
   /**
    * The raw ArrayList is stored unchecked as List<ChatMessage>, so its element types are not
    * verified here.
    */
   public ChatLog(ChatRoom peer, ArrayList msgs, int maxid, int page,
                  int total, boolean more) {
      super();
      this.peer = peer;
      this.msgs = msgs;
      this.maxid = maxid;
      this.page = page;
      this.total = total;
      this.more = more;
   }
   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ChatLog)) return false;
      ChatLog log = (ChatLog) other;
      if (!Intrinsics.areEqual(this.peer, log.peer)) return false;
      if (!Intrinsics.areEqual(this.msgs, log.msgs)) return false;
      if (this.maxid != log.maxid) return false;
      if (this.page != log.page) return false;
      if (this.total != log.total) return false;
      return this.more == log.more;
   }
   @Override
   public final int hashCode() {
      // Calls peer.hashCode() directly, so hashing needs a non-null peer, even though equals
      // accepts two null peers as equal.
      int result = w_2.f(this.msgs, this.peer.hashCode() * 31, 31);
      result = w_2.b(this.maxid, result, 31);
      result = w_2.b(this.page, result, 31);
      result = w_2.b(this.total, result, 31);
      // more is added last, without another multiply by 31.
      return Boolean.hashCode(this.more) + result;
   }
   @Override
   public final String toString() {
      return (w_2.n(new StringBuilder().append("ChatLog(peer=").append(this.peer).append(", msgs=").append(this.msgs).append(", maxid=").append(this.maxid).append(", page=").append(this.page).append(", total=").append(this.total).append(", more="), this.more, ")"));
   }

   public static final class ChatLogFactory {
   }
}
