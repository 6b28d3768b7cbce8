/*
 * Handles a click on a board row in FollowListFragment, and the type fixed at construction picks
 * the action. Type 0 opens the board's route link in the fragment's activity. Any other type first
 * checks login: a logged-out user is sent to LoginActivity, and a logged-in user triggers
 * ForumFollowCoroutine with the board on the fragment's lifecycle scope.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.api.AppPrefs;
import app.model.Board;
import app.model.DiyLink;
import app.model.UiHelper;
import cn.velbedex.ui.LoginActivity;

public final class ActionClickListener10 implements View.OnClickListener {
   public final int type;
   public final FollowListFragment fragment;
   public final Board board;

   public ActionClickListener10(FollowListFragment fragment, Board board, int type) {
      this.type = type;
      this.fragment = fragment;
      this.board = board;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0: {
            androidx.fragment.app.Fragment owner = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
            Board bd = this.board;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bd, "$bd");
            String name;
            // The DiyLink is built from kind 27 and the board's url and name. The name is also
            // passed as openRouteLink's last argument. requireActivity throws
            // IllegalStateException if the fragment is not attached.
            NavHelper.openRouteLink(owner.requireActivity(), new DiyLink(27, bd.url, name = bd.name), name);
            return;
         }
         default: {
            FollowListFragment owner = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
            Board bd = this.board;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bd, "$bd");
            // When logged out, nothing is launched; the prompt text and LoginActivity go to
            // UiHelper.startActivityChecked instead.
            if (!AppPrefs.isLoggedIn()) {
               Context context = owner.requireContext();
               UiHelper.startActivityChecked(context, "请先登录", context, LoginActivity.class);
            } else {
               // The fragment's lifecycle scope cancels the coroutine when the fragment is
               // destroyed. The null is the coroutine's initial continuation.
               kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ForumFollowCoroutine(bd, owner, null));
            }
            return;
         }
      }
   }
}
