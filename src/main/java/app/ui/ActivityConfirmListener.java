/*
 * Confirms a delete on one of three screens, chosen by the action code given at construction. The
 * stored activity must be the matching type, or the cast in onClick throws ClassCastException.
 * Actions 0 and 1 set a busy flag on the activity and launch the deletion as a coroutine in that
 * activity's lifecycle scope, so the work is cancelled if the screen is destroyed. Any other code
 * passes the id straight to the centre screen's manage action.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import cn.velbedex.ui.BaseActivity;
import cn.velbedex.ui.DjDetailActivity;
import cn.velbedex.ui.LocalActivity;
import cn.velbedex.ui.LocalCenterActivity;
import kotlin.jvm.internal.Intrinsics;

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
        // The which argument is ignored, so the result is the same whichever dialog button this
        // listener is attached to; only the action code picks the branch.
        switch (this.action) {
            case 0:
                int i7 = DjDetailActivity.DEFAULT_VALUE;
                DjDetailActivity djDetailActivity = (DjDetailActivity) baseActivity;
                Intrinsics.checkNotNullParameter(djDetailActivity, "this$0");
                // The flag is set before launch, so it is already true while DeleteCommentTask
                // runs with the id and the activity.
                djDetailActivity.active = true;
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(djDetailActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteCommentTask(targetId, djDetailActivity, null));
                return;
            case 1:
                int i8 = LocalActivity.REQUEST_CODE;
                LocalActivity localActivity = (LocalActivity) baseActivity;
                Intrinsics.checkNotNullParameter(localActivity, "this$0");
                localActivity.isSubmitting = true;
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(localActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LocalCommentDeleterKt.deleteLocalComment(localActivity, targetId, continuation));
                return;
            default:
                int i9 = LocalCenterActivity.REQUEST_CODE;
                LocalCenterActivity localCenterActivity = (LocalCenterActivity) baseActivity;
                Intrinsics.checkNotNullParameter(localCenterActivity, "this$0");
                // Every action other than 0 or 1 lands here, for example 2 or -1. It passes 0 as
                // the second argument and "delete" as the operation name.
                localCenterActivity.runManageAction(targetId, 0, "delete");
                return;
        }
    }
}
