/*
 * Click handler for a comment row on the detail screen. Action 0 asks for confirmation before
 * deleting the comment. Every other action opens the reply dialog with the comment author's name
 * and the comment id.
 */
package app.ui;

import android.view.View;

import app.model.DjComment;
import cn.velbedex.ui.DjDetailActivity;

public final class CommentClickListener implements View.OnClickListener {
    public final int action;
    public final DjDetailActivity activity;
    public final DjComment comment;

    public CommentClickListener(DjDetailActivity activity, DjComment comment, int action) {
        this.action = action;
        this.activity = activity;
        this.comment = comment;
    }

    @Override public final void onClick(View v) {
        DjComment c = this.comment;
        DjDetailActivity a = this.activity;
        switch (action) {
            case 0: {
                // The delete dialog is built only while the activity's active flag is false; when
                // the flag is true the click does nothing.
                if (!a.active) {
                    com.google.android.material.dialog.MaterialAlertDialogBuilder b = new com.google.android.material.dialog.MaterialAlertDialogBuilder(a);
                    b.setTitle("删除评论");
                    b.setMessage("删除后不可恢复，确定删除吗？");
                    b.setNegativeButton("取消", null);
                    // Confirming passes the comment id to ActivityConfirmListener with code 0. The
                    // negative button has a null listener, so it only closes the dialog.
                    b.setPositiveButton("删除", new ActivityConfirmListener(a, c.cid, 0));
                    b.show();
                }
                break;
            }
            case 1: {
                a.showReplyDialog(c.author.getName(), c.cid);
                break;
            }
            default: {
                a.showReplyDialog(c.author.getName(), c.cid);
            }
        }
    }
}
