/*
 * Handles taps on a comment's controls in ToutiaoDetailActivity, choosing the action by the kind
 * fixed at construction. Kind 0 asks for confirmation before deleting. Kinds 1 and 2 open the
 * reply dialog addressed to the comment's author. Kind 3 and any other value open the author's
 * space page. The activity and comment are captured once, so each listener belongs to one comment.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.model.ToutiaoComment;
import cn.velbedex.ui.SpaceActivity;
import cn.velbedex.ui.ToutiaoDetailActivity;

public final class CommentActionListener implements android.view.View.OnClickListener {
    public final int kind;
    public final ToutiaoDetailActivity activity;
    public final ToutiaoComment comment;

    public CommentActionListener(ToutiaoDetailActivity toutiaoDetailActivity, ToutiaoComment toutiaoComment, int kind) {
        this.kind = kind;
        this.activity = toutiaoDetailActivity;
        this.comment = toutiaoComment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int kind = this.kind;
        ToutiaoDetailActivity toutiaoDetailActivity = this.activity;
        ToutiaoComment toutiaoComment = this.comment;
        // Each branch checks the captured activity and comment for null first, so it fails before
        // any dialog or navigation starts.
        switch (kind) {
            case 0: {
                int flag = ToutiaoDetailActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoComment, "$c");
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(toutiaoDetailActivity);
                dialogBuilder.setTitle("删除评论");
                dialogBuilder.setMessage("您确定要删除本评论吗？");
                // The negative button has no listener, so cancelling only closes the dialog.
                // Deletion can start only from the positive button's ActionDialogListener, which
                // receives the comment.
                dialogBuilder.setNegativeButton("取消", null);
                dialogBuilder.setPositiveButton("删除", new ActionDialogListener(toutiaoDetailActivity, 8, toutiaoComment));
                dialogBuilder.show();
                return;
            }
            case 1: {
                int flag = ToutiaoDetailActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoComment, "$c");
                // The reply dialog gets both the author's username and the comment id cid.
                int cid = toutiaoComment.cid;
                toutiaoDetailActivity.showReplyDialog(toutiaoComment.username, cid);
                return;
            }
            case 2: {
                int flag = ToutiaoDetailActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoComment, "$c");
                int cid = toutiaoComment.cid;
                toutiaoDetailActivity.showReplyDialog(toutiaoComment.username, cid);
                return;
            }
            case 3: {
                int flag = ToutiaoDetailActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoComment, "$c");
                int uid = toutiaoComment.uid;
                // A uid of zero or below gives no profile to open, so the tap does nothing. For
                // example, uid 0 skips SpaceActivity, while uid 5 opens it with the extra "uid"
                // set to 5.
                if (uid > 0) {
                    toutiaoDetailActivity.startActivity(new Intent(toutiaoDetailActivity, SpaceActivity.class).putExtra("uid", uid));
                    return;
                }
                return;
            }
            default: {
                int flag = ToutiaoDetailActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoDetailActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toutiaoComment, "$c");
                int uid = toutiaoComment.uid;
                if (uid > 0) {
                    toutiaoDetailActivity.startActivity(new Intent(toutiaoDetailActivity, SpaceActivity.class).putExtra("uid", uid));
                    return;
                }
                return;
            }
        }
    }
}
