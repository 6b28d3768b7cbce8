package app.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.model.ChatRoom;
import app.model.NoticeItem;
import app.model.NotifyFeed;

import cn.velbedex.R;
import cn.velbedex.ui.ChatActivity;
import cn.velbedex.ui.NoticeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class Notifications {
   /**
    * Ids of notices whose post succeeded. cancelAll clears it under lock, and syncNotifications
    * adds to it while holding the same lock.
    */
   public static final HashSet notifiedIds = new HashSet<>();
   public static final Object lock = new Object();
   /**
    * Null until createChannels runs; until then canNotify returns false and cancelAll does
    * nothing.
    */
   public static Context appContext;
   /**
    * Peer whose chat is open; syncNotifications posts no chat alert for it. Volatile so other
    * threads see updates.
    */
   public static volatile int activeChatId;
   /**
    * While true, syncNotifications posts no notice alerts, yet still marks those notices as seen.
    */
   public static volatile boolean chatForeground;
   public static final Notifications INSTANCE = new Notifications();

   public static c0.p_2 buildBaseNotification() {
      Context context = appContext;
      c0.p_2 builder = new c0.p_2();
      builder.b = new ArrayList<>();
      builder.c = new ArrayList<>();
      builder.d = new ArrayList<>();
      builder.j = true;
      builder.p = 0;
      builder.r = 0;
      builder.s = 0;
      Notification notification = new Notification();
      builder.u = notification;
      builder.a = context;
      builder.q = "zssq_msg";
      notification.when = System.currentTimeMillis();
      notification.audioStreamType = -1;
      builder.i = 0;
      builder.w = new ArrayList<>();
      builder.t = true;
      notification.icon = R.drawable.ic_bell;
      builder.i = 1;
      // DEFAULT_ALL asks for the default sound, vibration and lights; flag 1 is FLAG_SHOW_LIGHTS.
      notification.defaults = -1;
      notification.flags |= 1;
      builder.p = androidx.core.content.ContextCompat.getColor(appContext, R.color.g_orange);
      return builder;
   }

   public static boolean canNotify() {
      if (appContext == null) {
         return false;
      } else {
         // From API 33 posting needs the POST_NOTIFICATIONS runtime grant.
         if (Build.VERSION.SDK_INT >= 33) {
            if (c0.f_2.a(appContext, "android.permission.POST_NOTIFICATIONS") != 0) {
               return false;
            }
         }

         return c0.x_2.a(new c0.c0_2(appContext).b);
      }
   }

   public static void cancelAll() {
      Context context = appContext;
      if (context != null) {
         new c0.c0_2(context).b.cancelAll();
         synchronized (lock) {
            notifiedIds.clear();
         }
      }
   }

   public static void syncNotifications(NotifyFeed feed) {
      int shownNotices = 0;
      // The whole read, compare and write of stored state runs under lock, so two concurrent syncs
      // cannot both alert for the same rise.
      synchronized (lock) {
         // Returns without touching stored state, so the next enabled sync compares against the
         // old counts.
         if (!Prefs.isLoggedIn() || !Prefs.isNotifyEnabled()) {
            return;
         }
         boolean allowed = canNotify();
         // The first sync only records the current state without posting anything.
         boolean firstSync = !Prefs.sp.getBoolean("notify_ready", false);
         String chatState = Prefs.sp.getString("notify_chat", "");
         HashMap unreadByPeer = parseIdMap(chatState != null ? chatState : "");
         String noticeState = Prefs.sp.getString("notify_notice", "");
         Iterable noticeKeys = b5.l_2.r0(noticeState != null ? noticeState : "", new char[]{','});
         ArrayList nonBlankKeys = new ArrayList<>();
         for (Object key : noticeKeys) {
            if (!kotlin.text.StringsKt.isBlank((String) key)) {
               nonBlankKeys.add(key);
            }
         }
         Set seenNotices = new LinkedHashSet<>(nonBlankKeys);
         Iterable chats = feed.chats;
         ArrayList peerIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(chats, 10));
         for (ChatRoom chat : (Iterable<ChatRoom>) chats) {
            peerIds.add(Integer.valueOf(chat.peerId));
         }
         Set currentPeers = kotlin.collections.CollectionsKt.toMutableSet(peerIds);
         for (ChatRoom chat : (List<ChatRoom>) kotlin.collections.CollectionsKt.sortedWith(feed.chats, new FeedComparator(3))) {
            Integer previous = (Integer) unreadByPeer.get(chat.peerId);
            int previousUnread = previous != null ? previous.intValue() : 0;
            // Alert only when unread rose above the stored count and the chat is not open. The
            // count is stored regardless, so a rise seen while the chat is open never alerts
            // later.
            if (!firstSync && allowed && chat.unread > previousUnread && chat.peerId != activeChatId) {
               notifyChat(chat);
            }
            unreadByPeer.put(chat.peerId, chat.unread);
         }
         // Drop peers missing from this feed so the stored map does not grow without bound.
         unreadByPeer.keySet().retainAll(currentPeers);
         for (NoticeItem notice : (List<NoticeItem>) kotlin.collections.CollectionsKt.sortedWith(feed.notices, new FeedComparator(4))) {
            // Example: kind "push" with id 42 gives the key "push:42".
            String key = notice.kind + ":" + notice.id;
            // At most five notice alerts per sync. Notices held back by this cap, by
            // chatForeground or by a missing grant are still marked seen and never alert later.
            if (!firstSync && allowed && !chatForeground && shownNotices < 5 && !seenNotices.contains(key) && notifyNotice(notice)) {
               shownNotices++;
            }
            seenNotices.add(key);
         }
         ArrayList unreadEntries = new ArrayList<>();
         for (Object entry : unreadByPeer.entrySet()) {
            // Only peers with unread above zero are stored; the rest read back as 0 on the next
            // sync.
            if (((Number) ((Map.Entry) entry).getValue()).intValue() > 0) {
               unreadEntries.add(entry);
            }
         }
         String chatValue = h4.l_2.e0(unreadEntries, ",", null, null, Formatters.CHAT_ENTRY, 30);
         Prefs.sp.edit().putString("notify_chat", chatValue).apply();
         // Only the most recent 300 notice keys are remembered.
         String noticeValue = h4.l_2.e0(h4.l_2.m0(300, kotlin.collections.CollectionsKt.toList(seenNotices)), ",", null, null, null, 62);
         Prefs.sp.edit().putString("notify_notice", noticeValue).apply();
         if (firstSync) {
            Prefs.sp.edit().putBoolean("notify_ready", true).apply();
         }
         // Without permission, every shown notification is cleared and notifiedIds emptied.
         if (allowed) {
            notifyUnreadTotal(feed.unreadTotal);
         } else {
            cancelAll();
         }
      }
   }

   public static void createChannels(Context ctx) {
      // Must run before every other method here, since all builders and PendingIntents use
      // appContext.
      appContext = ctx.getApplicationContext();
      // Before API 26 there are no channels, so only appContext is set.
      if (Build.VERSION.SDK_INT >= 26) {
         b2.a_2.h();
         NotificationChannel channel = b2.a_2.b();
         b2.a_2.j(channel);
         b2.a_2.u(channel);
         b2.a_2.v(channel);
         appContext.getSystemService(NotificationManager.class).createNotificationChannel(channel);
      }

   }

   public static PendingIntent noticePendingIntent(int requestCode) {
      Intent intent = new Intent(appContext, NoticeActivity.class);
      // FLAG_ACTIVITY_NEW_TASK is needed because appContext is not an Activity.
      intent = intent.addFlags(268435456);
      // FLAG_UPDATE_CURRENT with FLAG_IMMUTABLE; Android 12 and later reject PendingIntents that
      // lack a mutability flag. A distinct request code per notice keeps their intents apart.
      return PendingIntent.getActivity(appContext, requestCode, intent, 201326592);
   }

   public static boolean postNotification(int id, Notification notification) {
      try {
         // Any exception, including a missing grant, yields false instead of propagating.
         new c0.c0_2(appContext).a(id, notification);
      } catch (Exception e) {
         return false;
      }

      return true;
   }

   public static boolean openNotificationSettings(Context ctx) {
      // API 26 and later open this app's notification page; older versions open the app details
      // screen.
      Intent intent = Build.VERSION.SDK_INT >= 26 ? (new Intent("android.settings.APP_NOTIFICATION_SETTINGS")).putExtra("android.provider.extra.APP_PACKAGE", ctx.getPackageName()) : (new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")).setData(Uri.parse("package:" + ctx.getPackageName()));
      intent = intent.addFlags(268435456);
      // Returns false when no activity can handle the settings intent.
      try {
         ctx.startActivity(intent);
      } catch (Exception e) {
         return false;
      }
      return true;
   }

   /**
    * Reads "peer:unread" pairs joined by commas. Segments without exactly one colon, values X
    * returns null for, and peer id 0 are skipped; a repeated peer keeps its last value.
    */
   public static HashMap parseIdMap(String raw) {
      HashMap mutableMap = new HashMap<>();
      Iterator iterator = b5.l_2.r0(raw, new char[]{','}).iterator();
      while (iterator.hasNext()) {
         String segment = (String) iterator.next();
         List parts = b5.l_2.r0(segment, new char[]{':'});
         if (parts.size() != 2) {
            continue;
         }

         Integer peerId = kotlin.text.StringsKt.toIntOrNull((String) parts.get(0));
         if (peerId != null) {
            Integer unread = kotlin.text.StringsKt.toIntOrNull((String) parts.get(1));
            if (unread != null && peerId.intValue() != 0) {
               mutableMap.put(peerId, unread);
            }
         }
      }

      return mutableMap;
   }

   public static void notifyChat(ChatRoom chat) {
      String text = chat.lastMessage;
      if (kotlin.text.StringsKt.isBlank(text)) {
         text = "发来一条新消息";
      }

      c0.p_2 builder = buildBaseNotification();
      String name = chat.name;
      builder.e = c0.p_2.b(kotlin.text.StringsKt.isBlank(name) ? "新私信" : name);
      builder.f = c0.p_2.b(text);
      androidx.emoji2.text.r_2 style = new androidx.emoji2.text.r_2(4, false);
      style.c = c0.p_2.b(text);
      builder.d(style);
      builder.h = chat.unread;
      long dateline = chat.dateline;
      // dateline is in seconds, so 5 becomes 5000 ms; zero or less falls back to the current time.
      builder.u.when = dateline > 0L ? dateline * 1000 : System.currentTimeMillis();
      builder.j = dateline > 0L;
      builder.l = "zssq_msg_group";
      builder.s = 2;
      builder.n = "msg";
      builder.c(16);
      int peerId = chat.peerId;
      // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TOP.
      Intent intent = new Intent(appContext, ChatActivity.class).putExtra("peer", peerId).putExtra("name", name).addFlags(335544320);
      // chat notifications use ids 100000..189999
      int id = Math.abs(peerId) % 90000 + 100000;
      // The request code equals the notification id, so each peer keeps its own intent extras
      // under FLAG_UPDATE_CURRENT.
      builder.g = PendingIntent.getActivity(appContext, id, intent, 201326592);
      Notification notification = builder.a();
      postNotification(id, notification);
   }

   public static boolean notifyNotice(NoticeItem notice) {
      // push notices use ids from 300000, other notices from 200000
      int id = Intrinsics.areEqual(notice.kind, "push") ? 300000 + (notice.id % 90000) : 200000 + (notice.id % 90000);
      String text = notice.text;
      if (kotlin.text.StringsKt.isBlank(text)) {
         text = "你有一条新通知";
      }

      c0.p_2 builder = buildBaseNotification();
      String title = notice.title;
      // A blank title falls back to label, then to a fixed default.
      if (kotlin.text.StringsKt.isBlank(title)) {
         title = notice.label;
         if (kotlin.text.StringsKt.isBlank(title)) {
            title = "新通知";
         }
      }

      builder.e = c0.p_2.b(title);
      builder.f = c0.p_2.b(text);
      androidx.emoji2.text.r_2 style = new androidx.emoji2.text.r_2(4, false);
      style.c = c0.p_2.b(text);
      builder.d(style);
      builder.u.when = notice.dateline > 0L ? notice.dateline * 1000L : System.currentTimeMillis();
      builder.j = notice.dateline > 0L;
      builder.l = "zssq_msg_group";
      builder.s = 2;
      builder.n = "social";
      builder.c(16);
      builder.g = noticePendingIntent(id);
      Notification notification = builder.a();
      boolean ok = postNotification(id, notification);
      // Only successful posts are recorded in notifiedIds.
      if (ok) {
         notifiedIds.add(id);
      }

      return ok;
   }

   public static void notifyUnreadTotal(int total) {
      // Zero or less clears every notification, chat and notice alike, not just the summary.
      if (total <= 0) {
         cancelAll();
         return;
      }
      c0.p_2 builder = buildBaseNotification();
      builder.e = c0.p_2.b("掌上社区");
      builder.f = c0.p_2.b(total + " 条未读消息");
      builder.h = total;
      builder.l = "zssq_msg_group";
      builder.m = true;
      builder.s = 2;
      builder.v = true;
      builder.c(8);
      builder.c(16);
      builder.i = -1;
      builder.r = 1;
      // Fixed id 9900 lies outside the chat and notice ranges, so each sync replaces the same
      // summary.
      builder.g = noticePendingIntent(9900);
      Notification notification = builder.a();
      postNotification(9900, notification);
   }
}
