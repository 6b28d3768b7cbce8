/*
 * Groups three static helpers that share no state. Two of them turn server JSON into
 * SquareActivity and WxqManage models, reading each key with a default so an absent key never
 * stops parsing. deleteEmojiAround widens a deletion around a collapsed cursor so that it covers
 * whole EmojiSpan ranges.
 */
package app.model;

import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

import java.util.ArrayList;

import org.json.JSONObject;

public final class EmojiDeleter {

   public static EmojiDeleter instance;

   public static SquareActivity parseSquareActivity(JSONObject entity) {
      // Int keys fall back to 0 when entity is null or lacks the key. The status key feeds state,
      // and tip feeds message.
      int squareId = entity != null ? entity.optInt("sq", 0) : 0;
      int itemId = entity != null ? entity.optInt("id", 0) : 0;
      boolean bound = JsonModelParser.getFlexibleBoolean(entity, "bound", false);
      boolean current = JsonModelParser.getFlexibleBoolean(entity, "current", false);
      int left = entity != null ? entity.optInt("left", 0) : 0;
      String kind = JsonModelParser.getString(entity, "kind", "");
      int state = entity != null ? entity.optInt("status", 0) : 0;
      String message = JsonModelParser.getString(entity, "tip", "");

      // Constructor order is bound, squareId, itemId, left, state, current, kind, message, which
      // differs from the order in which the values are read above.
      return new SquareActivity(bound, squareId,
              itemId, left, state, current, kind, message);
   }

   public static WxqManage parseMemberPage(JSONObject root) {
      ArrayList items = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(root, "items"));
      ArrayList<WxqMineItem> mappedItems = new ArrayList<>();

      for (JSONObject json : (ArrayList<JSONObject>) items) {
         // A null result from AppUtils.parseBoardItem is swapped for an empty WxqItem, so every
         // JSON entry yields exactly one WxqMineItem and list positions line up with items.
         WxqItem boardItem = AppUtils.parseBoardItem(json);
         if (boardItem == null) {
            boardItem = new WxqItem();
         }
         mappedItems.add(new WxqMineItem(boardItem, json != null ? json.optInt("uid", 0) : 0,
                 JsonModelParser.getString(json, "username", ""),
                 json != null ? json.optInt("status", 0) : 0, JsonModelParser.getString(json, "status_text", ""),
                 JsonModelParser.getFlexibleBoolean(json, "expired", false),
                 JsonModelParser.getFlexibleBoolean(json, "can_edit", false),
                 JsonModelParser.getFlexibleBoolean(json, "can_del", false),
                 JsonModelParser.getString(json, "intro_full", "")));
      }

      // page defaults to 1 while every count defaults to 0, so a null root reports page 1 with
      // zero counts.
      int currentPage = root != null ? root.optInt("page", 1) : 1;
      int totalCount = root != null ? root.optInt("total", 0) : 0;
      boolean hasMore = JsonModelParser.getFlexibleBoolean(root, "more", false);
      boolean isAdmin = JsonModelParser.getFlexibleBoolean(root, "is_admin", false);
      int pendingCount = root != null ? root.optInt("pending", 0) : 0;
      // The counts object is looked up once for each of its three keys, and a missing counts
      // object leaves all three at 0. Top-level pending and counts.pending are kept as separate
      // values.
      JSONObject allCounts = JsonModelParser.getObject(root, "counts");
      int allCount = allCounts != null ? allCounts.optInt("all", 0) : 0;
      JSONObject pendingCounts = JsonModelParser.getObject(root, "counts");
      int countsPending = pendingCounts != null ? pendingCounts.optInt("pending", 0) : 0;
      JSONObject expiredCounts = JsonModelParser.getObject(root, "counts");
      int expiredCount = expiredCounts != null ? expiredCounts.optInt("expired", 0) : 0;
      WxqManage result = new WxqManage(mappedItems, currentPage,
              totalCount, hasMore, isAdmin, pendingCount, allCount, countsPending, expiredCount);

      return result;
   }

   /*
    * 删除光标前后的内容时，把落在范围内的表情整段删除。
    * selPos 为 true 时，startPos/endPos 按码点计数，否则按字符计数。
    */
   public static boolean deleteEmojiAround(InputConnection inc, Editable rawContent,
                                           int startPos, int endPos, boolean selPos) {
      boolean deleted = false;
      // Null arguments, or a negative startPos or endPos, leave the text untouched and return
      // false.
      if (rawContent != null && inc != null && startPos >= 0 && endPos >= 0) {
         int start = Selection.getSelectionStart(rawContent);
         int end = Selection.getSelectionEnd(rawContent);

         /* 仅在光标未选中文本时处理 */
         if (start != -1 && end != -1 && start == end) {
            int rangeEnd;
            if (selPos) {
               /* 向前跳过 startPos 个码点，遇到不成对的代理字符时得到 -1 */
               int remaining = Math.max(startPos, 0);
               int textLength = rawContent.length();
               if (start >= 0 && textLength >= start && remaining >= 0) {
                  // cps is true after a low surrogate has been consumed while its high half is
                  // still expected.
                  boolean cps = false;
                  while (remaining != 0) {
                     // Running past the text start clamps to 0, so asking for more code points
                     // than exist stops at the beginning; stopping between the halves of a pair
                     // gives -1. Example: for a, b and one surrogate pair with the cursor at 4 and
                     // startPos 1, index 3 is the low half and index 2 the high half, so start
                     // ends at 2.
                     if (--start < 0) {
                        start = cps ? -1 : 0;
                        break;
                     }

                     char cu = rawContent.charAt(start);

                     if (cps) {
                        if (!Character.isHighSurrogate(cu)) {
                           start = -1;
                           break;
                        }
                        remaining--;
                        cps = false;
                     } else if (!Character.isSurrogate(cu)) {
                        remaining--;
                     } else if (Character.isHighSurrogate(cu)) {
                        start = -1;
                        break;
                     } else {
                        cps = true;
                     }
                  }
               } else {
                  start = -1;
               }

               /* 向后跳过 endPos 个码点，遇到不成对的代理字符时得到 -1 */
               int remainingAfter = Math.max(endPos, 0);
               // rangeEnd first holds the text length as the walk's limit; on each successful exit
               // it ends equal to the position reached.
               rangeEnd = rawContent.length();
               if (end >= 0 && rangeEnd >= end && remainingAfter >= 0) {
                  boolean cps = false;
                  while (true) {
                     if (remainingAfter == 0) {
                        rangeEnd = end;
                        break;
                     }

                     // Reaching the text end stops the walk early at the length, unless the last
                     // char was an unpaired high surrogate, which gives -1.
                     if (end >= rangeEnd) {
                        if (cps) {
                           rangeEnd = -1;
                        }
                        break;
                     }

                     char cu = rawContent.charAt(end);

                     if (cps) {
                        if (!Character.isLowSurrogate(cu)) {
                           rangeEnd = -1;
                           break;
                        }
                        remainingAfter--;
                        end++;
                        cps = false;
                     } else if (!Character.isSurrogate(cu)) {
                        remainingAfter--;
                        end++;
                     } else if (Character.isLowSurrogate(cu)) {
                        rangeEnd = -1;
                        break;
                     } else {
                        end++;
                        cps = true;
                     }
                  }
               } else {
                  rangeEnd = -1;
               }

               // Either failed walk returns false before any span lookup, so text with broken
               // surrogate pairs is never edited in code-point mode.
               if (start == -1 || rangeEnd == -1) {
                  return deleted;
               }
            } else {
               // Char-count mode clamps instead of failing: a cursor at 5 with startPos 10 gives
               // start 0, and an endPos past the text stops at its length.
               start = Math.max(start - startPos, 0);
               rangeEnd = Math.min(end + endPos, rawContent.length());
            }

            androidx.emoji2.text.EmojiSpan[] spans = rawContent.getSpans(start, rangeEnd,
                    androidx.emoji2.text.EmojiSpan.class);

            // With no EmojiSpan in the range nothing is deleted, so plain characters are never
            // removed here.
            if (spans != null && spans.length > 0) {
               /* 取用全部 emoji 内容范围的并集 */
               for (androidx.emoji2.text.EmojiSpan span : spans) {
                  int s = rawContent.getSpanStart(span);
                  int e = rawContent.getSpanEnd(span);
                  // Widening to each span's bounds removes whole emoji: a range from 3 to 4 that
                  // touches a span from 2 to 4 becomes 2 to 4.
                  start = Math.min(s, start);
                  rangeEnd = Math.max(e, rangeEnd);
               }

               start = Math.max(start, 0);
               rangeEnd = Math.min(rangeEnd, rawContent.length());

               // The batch edit lets the input method see the deletion as one change.
               inc.beginBatchEdit();
               rawContent.delete(start, rangeEnd);
               inc.endBatchEdit();
               deleted = true;
            }
         }
      }
      return deleted;
   }
}
