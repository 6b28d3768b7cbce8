/*
 * Handles taps on a message row in LocalActivity, and the action is chosen by type. Type 0 asks to
 * delete the message. A logged-out user is sent to LoginActivity, and while a submission is
 * running the tap does nothing. Otherwise a confirmation dialog opens, and its positive button
 * hands the message id to ActivityConfirmListener. Type 1 and every other type open the reply
 * dialog for the comment's author and id; they differ only in the null-check label.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.api.AppPrefs;
import app.model.LocalComment;
import cn.velbedex.ui.LocalActivity;
import cn.velbedex.ui.LoginActivity;

public final class LocalMessageClickListener implements View.OnClickListener {
   public final int type;
   public final LocalActivity activity;
   public final LocalComment comment;

   public LocalMessageClickListener(LocalActivity activity, LocalComment comment, int type) {
      this.type = type;
      this.activity = activity;
      this.comment = comment;
   }

   @Override
   public final void onClick(View view) {
      LocalComment comment = this.comment;
      LocalActivity activity = this.activity;
      switch (this.type) {
         case 0: {
            int mode = LocalActivity.DEFAULT_MODE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "$c");
            if (!AppPrefs.isLoggedIn()) {
               activity.startActivity(new Intent(activity, LoginActivity.class));
            } else if (!activity.isSubmitting) {
               com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
               builder.setTitle("删除留言");
               builder.setMessage("删除后不可恢复，确定删除这条留言吗？");
               builder.setNegativeButton("取消", null);
               // ActivityConfirmListener gets the cid with code 1. The null negative listener
               // means Cancel only dismisses the dialog.
               builder.setPositiveButton("删除", new ActivityConfirmListener(activity, comment.cid, 1));
               builder.show();
            }
            return;
         }
         case 1: {
            int mode = LocalActivity.DEFAULT_MODE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "$c");
            // comment.author must be non-null here; its name and the cid go to showReplyDialog.
            activity.showReplyDialog(comment.author.getName(), comment.cid);
            return;
         }
         default: {
            int mode = LocalActivity.DEFAULT_MODE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "$r");
            activity.showReplyDialog(comment.author.getName(), comment.cid);
            return;
         }
      }
   }
}
