package app.ui;

import android.content.DialogInterface;

import androidx.lifecycle.n0_2;
import cn.velbedex.ui.BaseActivity;
import cn.velbedex.ui.DjDetailActivity;
import cn.velbedex.ui.LocalActivity;
import cn.velbedex.ui.LocalCenterActivity;
import t4.g_2;

/**
 * Delete confirmation shared by three screens. The action decides which subclass the activity is
 * cast to, so a mismatched pair throws ClassCastException.
 */
public final class ActivityConfirmListener implements DialogInterface.OnClickListener {
    public final int action;
    public final BaseActivity activity;
    public final int id;

    public ActivityConfirmListener(BaseActivity activity, int id, int action) {
        this.action = action;
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int targetId = this.id;
        BaseActivity baseActivity = this.activity;
        switch (this.action) {
            case 0:
                int i7 = DjDetailActivity.DEFAULT_VALUE;
                DjDetailActivity djDetailActivity = (DjDetailActivity) baseActivity;
                g_2.e(djDetailActivity, "this$0");
                // The flag is raised before the delete task is launched, so it is already set when
                // the task runs.
                djDetailActivity.active = true;
                c5.w_2.k(n0_2.c(djDetailActivity), null, new DeleteCommentTask(targetId, djDetailActivity, null), 3);
                return;
            case 1:
                int i8 = LocalActivity.REQUEST_CODE;
                LocalActivity localActivity = (LocalActivity) baseActivity;
                g_2.e(localActivity, "this$0");
                // The submitting flag is set before the delete task is launched.
                localActivity.isSubmitting = true;
                c5.w_2.k(n0_2.c(localActivity), null, new LocalCommentDeleter(targetId, localActivity, null), 3);
                return;
            default:
                int i9 = LocalCenterActivity.REQUEST_CODE;
                LocalCenterActivity localCenterActivity = (LocalCenterActivity) baseActivity;
                g_2.e(localCenterActivity, "this$0");
                // This screen deletes through its general action method instead of a dedicated
                // task.
                localCenterActivity.performAction(targetId, 0, "delete");
                return;
        }
    }
}
