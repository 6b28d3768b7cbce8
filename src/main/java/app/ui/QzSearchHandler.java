/*
 * Dispatches QzSearchActivity callbacks by an id fixed at construction. The branches open posts,
 * circles, topics, URLs and authors, run a login-gated post action as a coroutine, and test or
 * switch the search type. The activity's searchType field is the state shared by the test and
 * switch branches.
 */
package app.ui;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;
import app.api.AppPrefs;
import app.model.Circle;
import app.model.QzPost;
import app.model.QzTopic;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.QzSearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QzSearchHandler extends Lambda implements Function1 {
   public final int id;
   public final QzSearchActivity activity;

   public QzSearchHandler(QzSearchActivity activity, int id) {
      super(1);
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      QzSearchActivity activity = this.activity;
      switch(this.id) {
      case 0: {
         QzPost post = (QzPost)arg;
         Intrinsics.checkNotNullParameter(post, "it");
         NavHelper.openQzPost(activity, post.aid);
         return unit;
      }
      case 1: {
         Circle circle = (Circle)arg;
         Intrinsics.checkNotNullParameter(circle, "it");
         Navigator.openQzCircleNoName(activity, circle.id);
         return unit;
      }
      // Topics are opened by their id and name through openQzTopicByHid.
      case 2: {
         QzTopic topic = (QzTopic)arg;
         Intrinsics.checkNotNullParameter(topic, "it");
         String name = topic.name;
         NavHelper.openQzTopicByHid(activity, topic.id, name);
         return unit;
      }
      // Case 3 shows a toast and opens LoginActivity when logged out. Otherwise SearchResultLoader
      // runs for the post in the activity's lifecycle scope, which cancels it along with that
      // lifecycle.
      case 3: {
         QzPost post = (QzPost)arg;
         Intrinsics.checkNotNullParameter(post, "it");
         activity.getClass();
         if(!AppPrefs.isLoggedIn()) {
            UrlRouter.showToast(activity, "请先登录");
            activity.startActivity(new Intent(activity, LoginActivity.class));
         } else {
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new SearchResultLoader(post, activity).invoke((kotlin.coroutines.Continuation) cont));
         }

         return unit;
      }
      case 4: {
         QzPost post = (QzPost)arg;
         Intrinsics.checkNotNullParameter(post, "it");
         NavHelper.openQzPost(activity, post.aid);
         return unit;
      }
      case 5: {
         String url = (String)arg;
         Intrinsics.checkNotNullParameter(url, "it");
         UrlRouter.openUrl(activity, url);
         return unit;
      }
      // The author id arrives as any Number and is narrowed to int.
      case 6: {
         int authorId = ((Number)arg).intValue();
         NavHelper.openQzAuthor(activity, authorId);
         return unit;
      }
      // Case 7 returns true only when the type equals the current searchType.
      case 7: {
         String type = (String)arg;
         Intrinsics.checkNotNullParameter(type, "it");
         return type.equals(activity.searchType);
      }
      default: {
         String type = (String)arg;
         Intrinsics.checkNotNullParameter(type, "it");
         // Picking the type already active does nothing. A new type is stored, the tabs are
         // rebuilt, and the current keyword is searched again under it.
         if(!type.equals(activity.searchType)) {
            activity.searchType = type;
            activity.setupTabs();
            activity.search(activity.keyword);
         }

         return unit;
      }
      }
   }
}
