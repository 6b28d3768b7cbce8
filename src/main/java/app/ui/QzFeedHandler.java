/*
 * Dispatches the callbacks of a QzFragment feed screen through one Function1, with the id fixed at
 * construction choosing the branch. Most branches open a post, circle, topic, author or URL from
 * the fragment's context. Others join a circle or act on a post after a login check. Two branches
 * drive the filter bar by testing or applying prefix:value keys, and they share the fragment's
 * filter fields as state.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;
import app.api.AppPrefs;
import app.model.Circle;
import app.model.NavItem;
import app.model.QzPost;
import app.model.QzTopic;
import app.model.UiHelper;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.QzSearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QzFeedHandler extends Lambda implements Function1 {
   public final int id;
   /**
    * The fragment whose context, lifecycle scope or filter fields each branch uses.
    */
   public final QzFragment viewModel;

   public QzFeedHandler(QzFragment viewModel, int id) {
      super(1);
      this.id = id;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      QzFragment viewModel = this.viewModel;
      switch(this.id) {
      case 0: {
         QzPost post = (QzPost)arg;
         Intrinsics.checkNotNullParameter(post, "it");
         NavHelper.openQzPost(viewModel.requireContext(), post.aid);
         return unit;
      }
      case 1: {
         Circle circle = (Circle)arg;
         Intrinsics.checkNotNullParameter(circle, "it");
         Navigator.openQzCircle(viewModel.requireContext(), circle.id, "");
         return unit;
      }
      case 2: {
         QzTopic topic = (QzTopic)arg;
         Intrinsics.checkNotNullParameter(topic, "it");
         NavHelper.openTopicByTag(viewModel.requireContext(), topic.id, viewModel.forumType, topic.name);
         return unit;
      }
      // Case 3 sends logged-out users to login and opens the payment web page for a paid circle
      // not yet joined. Otherwise it runs ReplyStateLoader as a coroutine in the fragment's
      // lifecycle scope.
      case 3: {
         Circle circle = (Circle)arg;
         Intrinsics.checkNotNullParameter(circle, "it");
         viewModel.getClass();
         if(!AppPrefs.isLoggedIn()) {
            Context context = viewModel.requireContext();
            UiHelper.startActivityChecked(context, "请先登录", context, LoginActivity.class);
         } else if(circle.isPaid() && !circle.joined) {
            Context context = viewModel.requireContext();
            String url = circle.url;
            Intrinsics.checkNotNullParameter(url, "url");
            String name = circle.name;
            Intrinsics.checkNotNullParameter(name, "name");
            // A blank URL, such as one made only of spaces, cannot be opened, so a toast is shown
            // instead.
            if(!kotlin.text.StringsKt.isBlank(url)) {
               SqNavigation.openWeb(context, url, name);
            } else {
               UrlRouter.showToast(context, "暂时无法打开支付页");
            }
         } else {
            // Launching in the lifecycle scope ties the job to the fragment, so it is cancelled
            // when that lifecycle is destroyed.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ReplyStateLoader(circle, viewModel).invoke((kotlin.coroutines.Continuation) cont));
         }

         return unit;
      }
      // Case 4 also needs a login; once logged in, loadMoreAuthorJob runs for this post in the
      // fragment's lifecycle scope.
      case 4: {
         QzPost post = (QzPost)arg;
         Intrinsics.checkNotNullParameter(post, "it");
         viewModel.getClass();
         if(!AppPrefs.isLoggedIn()) {
            Context context = viewModel.requireContext();
            UiHelper.startActivityChecked(context, "请先登录", context, LoginActivity.class);
         } else {
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> LoadMoreAuthorJobKt.loadMoreAuthorJob(viewModel, post, (kotlin.coroutines.Continuation) cont));
         }

         return unit;
      }
      case 5: {
         QzPost post = (QzPost)arg;
         Intrinsics.checkNotNullParameter(post, "it");
         NavHelper.openQzPost(viewModel.requireContext(), post.aid);
         return unit;
      }
      case 6: {
         String url = (String)arg;
         Intrinsics.checkNotNullParameter(url, "it");
         UrlRouter.openUrl(viewModel.requireContext(), url);
         return unit;
      }
      case 7: {
         int authorId = ((Number)arg).intValue();
         NavHelper.openQzAuthor(viewModel.requireContext(), authorId);
         return unit;
      }
      case 8: {
         // Whether the given filter key is the currently selected one
         String key = (String)arg;
         Intrinsics.checkNotNullParameter(key, "key");
         boolean selected;
         // A key is selected when it names the current sort or page index, as with sort:hot while
         // sortOrder is hot. The topic key counts only when forumId is positive, tab keys only
         // when tabType is 0, and scope keys only when tabType is 2.
         if(!key.equals("sort:" + viewModel.sortOrder) && !key.equals("st:" + viewModel.pageIndex)) {
            int forumId = viewModel.forumId;
            if((forumId <= 0 || !key.equals("topic:" + forumId)) && (viewModel.tabType != 0 || !key.equals("tab:" + viewModel.currentScope))
                  && (viewModel.tabType != 2 || !key.equals("scope:" + viewModel.forumType))) {
               selected = false;
            } else {
               selected = true;
            }
         } else {
            selected = true;
         }

         return selected;
      }
      // Case 9 applies a tapped filter key, and the prefix decides which field changes. Each
      // recognised filter then calls buildFilters before resetList, so both the bar and the list
      // reflect the new value; unknown keys do nothing.
      case 9: {
         String key = (String)arg;
         Intrinsics.checkNotNullParameter(key, "key");
         if(kotlin.text.StringsKt.startsWith(key, "scope:", false)) {
            // The substring length matches the prefix, so scope:city leaves city.
            String value = key.substring(6);
            Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
            viewModel.forumType = value;
            viewModel.buildFilters();
            viewModel.resetList();
         } else if(kotlin.text.StringsKt.startsWith(key, "sort:", false)) {
            String value = key.substring(5);
            Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
            viewModel.sortOrder = value;
            viewModel.buildFilters();
            viewModel.resetList();
         } else if(kotlin.text.StringsKt.startsWith(key, "st:", false)) {
            String value = key.substring(3);
            Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
            Integer parsed = kotlin.text.StringsKt.toIntOrNull(value);
            // A non-numeric value falls back to 0, so st:x and st:0 give the same pageIndex.
            viewModel.pageIndex = parsed != null ? parsed.intValue() : 0;
            viewModel.buildFilters();
            viewModel.resetList();
         } else if(kotlin.text.StringsKt.startsWith(key, "topic:", false)) {
            // Any topic key clears the topic filter by setting forumId to 0, and its suffix is
            // ignored.
            viewModel.forumId = 0;
            viewModel.buildFilters();
            viewModel.resetList();
         } else if(kotlin.text.StringsKt.startsWith(key, "tab:", false)) {
            String value = key.substring(4);
            Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
            // These tabs require a logged-in user
            if(!value.equals("follow") && !value.equals("fav") && !value.equals("mine") || AppPrefs.isLoggedIn()) {
               // Switching tab also resets sortOrder to hot and pageIndex to 0, and updateTabs
               // runs before the filters are rebuilt.
               viewModel.tabType = 0;
               viewModel.circleMode = true;
               viewModel.currentScope = value;
               viewModel.sortOrder = "hot";
               viewModel.pageIndex = 0;
               viewModel.updateTabs();
               viewModel.buildFilters();
               viewModel.resetList();
            } else {
               // Only the follow, fav and mine tabs reach here, and only while logged out.
               Context context = viewModel.requireContext();
               UiHelper.startActivityChecked(context, "请先登录", context, LoginActivity.class);
            }
         } else if(key.equals("create")) {
            NavHelper.openQzCreate(viewModel.requireContext());
         }

         return unit;
      }
      // The default branch handles nav items: the search key opens QzSearchActivity with an empty
      // kw extra, and any other item goes to AppUi.handleMenuItemClick.
      default: {
         NavItem item = (NavItem)arg;
         Intrinsics.checkNotNullParameter(item, "it");
         if(Intrinsics.areEqual(item.key, "search")) {
            Context context = viewModel.requireContext();
            context.startActivity(new Intent(context, QzSearchActivity.class).putExtra("kw", ""));
         } else {
            AppUi.handleMenuItemClick(viewModel.requireActivity(), item, null, 12);
         }

         return unit;
      }
      }
   }
}
