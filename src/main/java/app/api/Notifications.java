/*
 * Posts Android notifications for new private chat messages and new notices, plus a silent group
 * summary holding the total unread count. syncNotifications drives the flow: under one lock it
 * compares a fetched feed with per-peer unread counts and seen notice keys kept in preferences,
 * posts only what is new, then writes the updated state back. createChannels must run first,
 * because it sets the application context the other methods read and registers the one channel
 * they post to. The volatile activeChatId and chatForeground flags hold back chat and notice
 * alerts respectively.
 */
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
    * Ids of notice notifications that were posted successfully; cleared by cancelAll and guarded
    * by lock.
    */
   public static final HashSet<Integer> notifiedIds = new HashSet<>();
   /**
    * Guards both a whole sync pass and notifiedIds, so two syncs never interleave their read and
    * write of the saved state.
    */
   public static final Object lock = new Object();
   /**
    * Application context set by createChannels; canNotify and cancelAll check it for null, the
    * other methods use it directly.
    */
   public static Context appContext;
   /**
    * Peer whose chat is open; a sync posts no chat notification for this peer.
    */
   public static volatile int activeChatId;
   /**
    * While true, new notices are still recorded as seen but none are posted.
    */
   public static volatile boolean chatForeground;
   public static final Notifications INSTANCE = new Notifications();

   public static androidx.core.app.NotificationCompat.Builder buildBaseNotification() {
      Context context = appContext;
      androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, "zssq_msg");
      builder.setSmallIcon(R.drawable.ic_bell);
      builder.setPriority(1);
      builder.setDefaults(-1);
      builder.setColor(androidx.core.content.ContextCompat.getColor(appContext, R.color.g_orange));
      return builder;
   }

   /**
    * False before createChannels, on Android 13 and later when POST_NOTIFICATIONS is not granted
    * (0 means granted), or when the user has switched the app's notifications off.
    */
   public static boolean canNotify() {
      if (appContext == null) {
         return false;
      } else {
         if (Build.VERSION.SDK_INT >= 33) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, "android.permission.POST_NOTIFICATIONS") != 0) {
               return false;
            }
         }

         return androidx.core.app.NotificationManagerCompat.from(appContext).areNotificationsEnabled();
      }
   }

   /** Whether the app's notifications are switched on, as the settings row shows it. */
   public static boolean areEnabled(Context ctx) {
      return androidx.core.app.NotificationManagerCompat.from(ctx).areNotificationsEnabled();
   }

   /**
    * Removes every notification of the app, chats and summary included, and forgets the notice
    * ids; does nothing before createChannels.
    */
   public static void cancelAll() {
      Context context = appContext;
      if (context != null) {
         androidx.core.app.NotificationManagerCompat.from(context).cancelAll();
         synchronized (lock) {
            notifiedIds.clear();
         }
      }
   }

   /**
    * State is saved even when posting is not allowed, so once permission returns only items newer
    * than that point alert, not the whole backlog.
    */
   public static void syncNotifications(NotifyFeed feed) {
      int shownNotices = 0;
      synchronized (lock) {
         // Logged out or switched off in the app: nothing is compared, posted or saved.
         if (!AppPrefs.isLoggedIn() || !AppPrefs.isNotifyEnabled()) {
            return;
         }
         boolean allowed = canNotify();
         // The first sync only records the current state without posting anything.
         boolean firstSync = !AppPrefs.sp.getBoolean("notify_ready", false);
         String chatState = AppPrefs.sp.getString("notify_chat", "");
         // Previous unread counts keyed by peer id, read from text such as 12:3,45:1.
         HashMap unreadByPeer = parseIdMap(chatState != null ? chatState : "");
         String noticeState = AppPrefs.sp.getString("notify_notice", "");
         Iterable noticeKeys = kotlin.text.StringsKt.split(noticeState != null ? noticeState : "", new char[]{','}, false, 0);
         ArrayList nonBlankKeys = new ArrayList<>();
         for (Object key : noticeKeys) {
            if (!kotlin.text.StringsKt.isBlank((String) key)) {
               nonBlankKeys.add(key);
            }
         }
         // A LinkedHashSet keeps insertion order, so trimming to the last 300 drops the oldest
         // keys.
         Set seenNotices = new LinkedHashSet<>(nonBlankKeys);
         Iterable chats = feed.chats;
         ArrayList peerIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(chats, 10));
         for (ChatRoom chat : (Iterable<ChatRoom>) chats) {
            peerIds.add(Integer.valueOf(chat.peer));
         }
         // Peers present in this feed, used below to forget peers that have gone.
         Set currentPeers = kotlin.collections.CollectionsKt.toMutableSet(peerIds);
         for (ChatRoom chat : (List<ChatRoom>) kotlin.collections.CollectionsKt.sortedWith(feed.chats, new FileComparator(3))) {
            Integer previous = (Integer) unreadByPeer.get(chat.peer);
            int previousUnread = previous != null ? previous.intValue() : 0;
            // Posts only when the count rose, e.g. 2 saved and 5 now; an equal or lower count
            // posts nothing, and neither does the open chat.
            if (!firstSync && allowed && chat.unread > previousUnread && chat.peer != activeChatId) {
               notifyChat(chat);
            }
            // The current count is recorded whether or not a notification was posted.
            unreadByPeer.put(chat.peer, chat.unread);
         }
         // Drops saved counts for peers no longer in the feed.
         unreadByPeer.keySet().retainAll(currentPeers);
         for (NoticeItem notice : (List<NoticeItem>) kotlin.collections.CollectionsKt.sortedWith(feed.items, new FileComparator(4))) {
            // Kind and id together form the key, so id 42 of two kinds gives two distinct keys.
            String key = notice.kind + ":" + notice.id;
            // At most 5 notices per sync; only successful posts count, while a failed post is
            // still marked seen below and is not retried.
            if (!firstSync && allowed && !chatForeground && shownNotices < 5 && !seenNotices.contains(key) && notifyNotice(notice)) {
               shownNotices++;
            }
            seenNotices.add(key);
         }
         ArrayList unreadEntries = new ArrayList<>();
         for (Object entry : unreadByPeer.entrySet()) {
            // Zero counts are not saved; parseIdMap treats an absent peer as 0 anyway.
            if (((Number) ((Map.Entry) entry).getValue()).intValue() > 0) {
               unreadEntries.add(entry);
            }
         }
         String chatValue = kotlin.collections.CollectionsKt.joinToString(unreadEntries, ",", "", "", -1, "...", Formatters.CHAT_ENTRY);
         AppPrefs.sp.edit().putString("notify_chat", chatValue).apply();
         // Only the most recent 300 notice keys are remembered.
         String noticeValue = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.takeLast(kotlin.collections.CollectionsKt.toList(seenNotices), 300), ",", "", "", -1, "...", null);
         AppPrefs.sp.edit().putString("notify_notice", noticeValue).apply();
         if (firstSync) {
            AppPrefs.sp.edit().putBoolean("notify_ready", true).apply();
         }
         // Without permission any notifications already shown are removed.
         if (allowed) {
            notifyUnreadTotal(feed.unread);
         } else {
            cancelAll();
         }
      }
   }

   public static void createChannels(Context ctx) {
      // The application context is kept rather than ctx, so this static field does not hold on to
      // an activity.
      appContext = ctx.getApplicationContext();
      // Channels exist only from Android 8 (API 26); older versions take importance from the
      // builder's priority.
      if (Build.VERSION.SDK_INT >= 26) {
         // The channel id is the one buildBaseNotification posts to; high importance matches its
         // PRIORITY_HIGH and default sound, vibration and lights.
         NotificationChannel channel = new NotificationChannel("zssq_msg", "消息通知", NotificationManager.IMPORTANCE_HIGH);
         channel.enableLights(true);
         channel.enableVibration(true);
         channel.setShowBadge(true);
         appContext.getSystemService(NotificationManager.class).createNotificationChannel(channel);
      }

   }

   public static PendingIntent noticePendingIntent(int requestCode) {
      Intent intent = new Intent(appContext, NoticeActivity.class);
      // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed to start an activity from the application
      // context.
      intent = intent.addFlags(268435456);
      // 201326592 is FLAG_IMMUTABLE with FLAG_UPDATE_CURRENT; the request code keeps each notice's
      // PendingIntent distinct.
      return PendingIntent.getActivity(appContext, requestCode, intent, 201326592);
   }

   /**
    * Any exception from notify is swallowed and reported as false instead.
    */
   public static boolean postNotification(int id, Notification notification) {
      try {
         androidx.core.app.NotificationManagerCompat.from(appContext).notify(id, notification);
      } catch (Exception e) {
         return false;
      }

      return true;
   }

   public static boolean openNotificationSettings(Context ctx) {
      // From API 26 this opens the app's notification settings; before that, the app's details
      // page.
      Intent intent = Build.VERSION.SDK_INT >= 26 ? (new Intent("android.settings.APP_NOTIFICATION_SETTINGS")).putExtra("android.provider.extra.APP_PACKAGE", ctx.getPackageName()) : (new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")).setData(Uri.parse("package:" + ctx.getPackageName()));
      intent = intent.addFlags(268435456);
      try {
         ctx.startActivity(intent);
      } catch (Exception e) {
         return false;
      }
      return true;
   }

   /**
    * Parses comma-separated peer:count pairs, skipping segments without exactly one colon,
    * non-numbers and peer 0; a later duplicate wins. Example: 7:2,x:1,0:4,9 gives {7=2}, and an
    * empty string gives an empty map.
    */
   public static HashMap parseIdMap(String raw) {
      HashMap mutableMap = new HashMap<>();
      Iterator iterator = kotlin.text.StringsKt.split(raw, new char[]{','}, false, 0).iterator();
      while (iterator.hasNext()) {
         String segment = (String) iterator.next();
         List parts = kotlin.text.StringsKt.split(segment, new char[]{':'}, false, 0);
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
      String text = chat.summary;
      if (kotlin.text.StringsKt.isBlank(text)) {
         text = "发来一条新消息";
      }

      androidx.core.app.NotificationCompat.Builder builder = buildBaseNotification();
      String name = chat.name;
      builder.setContentTitle(kotlin.text.StringsKt.isBlank(name) ? "新私信" : name);
      builder.setContentText(text);
      androidx.core.app.NotificationCompat.BigTextStyle style = new androidx.core.app.NotificationCompat.BigTextStyle();
      style.bigText(text);
      builder.setStyle(style);
      builder.setNumber(chat.unread);
      long dateline = chat.ts;
      // ts is in seconds, hence the factor of 1000; zero or less uses the current time and hides
      // the timestamp.
      builder.setWhen(dateline > 0L ? dateline * 1000 : System.currentTimeMillis());
      builder.setShowWhen(dateline > 0L);
      builder.setGroup("zssq_msg_group");
      // 2 is GROUP_ALERT_CHILDREN: this child alerts while the silent summary does not.
      builder.setGroupAlertBehavior(2);
      builder.setCategory("msg");
      builder.setAutoCancel(true);
      int peerId = chat.peer;
      // 335544320 is FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TOP, so an open chat screen
      // is reused rather than stacked.
      Intent intent = new Intent(appContext, ChatActivity.class).putExtra("peer", peerId).putExtra("name", name).addFlags(335544320);
      // chat notifications use ids 100000..189999
      int id = Math.abs(peerId) % 90000 + 100000;
      // The id doubles as request code, so each peer gets its own PendingIntent with its own
      // extras; peer 123456 maps to 133456.
      builder.setContentIntent(PendingIntent.getActivity(appContext, id, intent, 201326592));
      Notification notification = builder.build();
      postNotification(id, notification);
   }

   public static boolean notifyNotice(NoticeItem notice) {
      // push notices use ids from 300000, other notices from 200000
      int id = Intrinsics.areEqual(notice.kind, "push") ? 300000 + (notice.id % 90000) : 200000 + (notice.id % 90000);
      String text = notice.text;
      if (kotlin.text.StringsKt.isBlank(text)) {
         text = "你有一条新通知";
      }

      androidx.core.app.NotificationCompat.Builder builder = buildBaseNotification();
      String title = notice.title;
      // An empty title falls back to the label, then to fixed text.
      if (kotlin.text.StringsKt.isBlank(title)) {
         title = notice.label;
         if (kotlin.text.StringsKt.isBlank(title)) {
            title = "新通知";
         }
      }

      builder.setContentTitle(title);
      builder.setContentText(text);
      androidx.core.app.NotificationCompat.BigTextStyle style = new androidx.core.app.NotificationCompat.BigTextStyle();
      style.bigText(text);
      builder.setStyle(style);
      builder.setWhen(notice.dateline > 0L ? notice.dateline * 1000L : System.currentTimeMillis());
      builder.setShowWhen(notice.dateline > 0L);
      builder.setGroup("zssq_msg_group");
      builder.setGroupAlertBehavior(2);
      builder.setCategory("social");
      builder.setAutoCancel(true);
      builder.setContentIntent(noticePendingIntent(id));
      Notification notification = builder.build();
      boolean ok = postNotification(id, notification);
      // Only ids that were actually posted are recorded.
      if (ok) {
         notifiedIds.add(id);
      }

      return ok;
   }

   public static void notifyUnreadTotal(int total) {
      // Zero or a negative total removes everything, chat notifications included.
      if (total <= 0) {
         cancelAll();
         return;
      }
      androidx.core.app.NotificationCompat.Builder builder = buildBaseNotification();
      builder.setContentTitle("掌上社区");
      builder.setContentText(total + " 条未读消息");
      builder.setNumber(total);
      builder.setGroup("zssq_msg_group");
      // The summary groups the chat and notice children; silent and only-alert-once keep count
      // updates from making any sound.
      builder.setGroupSummary(true);
      builder.setGroupAlertBehavior(2);
      builder.setSilent(true);
      builder.setOnlyAlertOnce(true);
      builder.setAutoCancel(true);
      builder.setPriority(-1);
      builder.setBadgeIconType(1);
      // 9900 is both id and request code, outside the chat and notice id ranges.
      builder.setContentIntent(noticePendingIntent(9900));
      Notification notification = builder.build();
      postNotification(9900, notification);
   }
}
