/*
 * Zero-argument action for one post item that holds a context, an item id, a form string and a
 * completion callback, and chooses its work by mode when invoked. Modes 0 to 2 launch
 * ContactActionTask with the verbs "up", "down" and "finish"; mode 3 checks login and then
 * refreshes a paid item in the context's lifecycle scope; mode 4 asks for confirmation before
 * handing deletion to DialogClickListener2. Any other mode hands a ModerationAction to
 * ActivityUiHelper.runAction. Modes 3 and 4 start a coroutine or show a dialog and return Unit
 * without waiting for the work to finish.
 */
package app.ui;

import android.content.Context;

import cn.velbedex.ui.LoginActivity;

import java.text.SimpleDateFormat;

// Post management actions, selected by mode.
public final class PostActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Passed on to each task or dialog listener as its completion hook; invoke never calls it
     * directly.
     */
    public final kotlin.jvm.functions.Function0 callback;
    public final Context context;
    public final String form;
    public final int itemId;
    public final int mode;

    /**
     * General constructor; mode selects the branch that invoke takes.
     */
    public PostActionLambda(Context context, int itemId, String form, kotlin.jvm.functions.Function0 callback, int mode) {
        super(0);
        this.mode = mode;
        this.context = context;
        this.itemId = itemId;
        this.form = form;
        this.callback = callback;
    }

    /**
     * Sets mode to 5, which no case matches, so invoke always takes the default moderation branch.
     */
    public PostActionLambda(int itemId, Context context, String form, kotlin.jvm.functions.Function0 callback) {
        super(0);
        this.mode = 5;
        this.context = context;
        this.form = form;
        this.callback = callback;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;

        switch (this.mode) {
            case 0:
                // Modes 0 to 2 each build a new ContactActionTask per launch, and the three differ
                // only in the verb string; the trailing 0 is passed unchanged.
                AppUi.launch(this.context, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, cont) -> new ContactActionTask(this.itemId, this.context, this.form, this.callback, "up", 0).run((kotlin.coroutines.Continuation) cont));
                return unit;
            case 1:
                AppUi.launch(this.context, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, cont) -> new ContactActionTask(this.itemId, this.context, this.form, this.callback, "down", 0).run((kotlin.coroutines.Continuation) cont));
                return unit;
            case 2:
                AppUi.launch(this.context, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, cont) -> new ContactActionTask(this.itemId, this.context, this.form, this.callback, "finish", 0).run((kotlin.coroutines.Continuation) cont));
                return unit;
            case 3: {
                Context ctx = this.context;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
                String form = this.form;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(form, "form");
                kotlin.jvm.functions.Function0 done = this.callback;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(done, "done");
                // A logged-out user gets a toast asking them to log in first and is sent to
                // LoginActivity, and the refresh is not attempted.
                if (!app.api.AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(ctx, "请先登录");
                    app.model.UiHelper.startActivityChecked(ctx, LoginActivity.class);
                } else {
                    // The refresh is wrapped as a one-argument lambda taking the continuation,
                    // which is the form ContextTaskRunner is given to run.
                    kotlin.jvm.functions.Function1 payRefreshTask = cont -> PayRefreshTaskKt.refreshPayItem(this.itemId, form, ctx, done, (kotlin.coroutines.Continuation) cont);
                    // When ctx is not an androidx.lifecycle.LifecycleOwner, the task is not started and a
                    // retry toast is shown.
                    androidx.lifecycle.LifecycleOwner owner = ctx instanceof androidx.lifecycle.LifecycleOwner ? (androidx.lifecycle.LifecycleOwner) ctx : null;
                    if (owner == null) {
                        UrlRouter.showToast(ctx, "请重试");
                    } else {
                        // Launching in the owner's lifecycle scope means the refresh is cancelled
                        // if that lifecycle is destroyed before it completes.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContextTaskRunner(ctx, null, payRefreshTask));
                    }
                }
                return unit;
            }
            case 4: {
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this.context);
                androidx.appcompat.app.AlertDialog.Builder alertParams = dialogBuilder;
                alertParams.setTitle("删除信息");
                alertParams.setMessage("删除后这条信息会停止展示，且无法撤销。");
                // Only the positive button deletes, through DialogClickListener2 with code 1; the
                // negative button has no listener, so it just closes the dialog.
                dialogBuilder.setPositiveButton("确定删除", new DialogClickListener2(this.context, this.itemId, this.form, this.callback, 1));
                dialogBuilder.setNegativeButton("取消", null);
                dialogBuilder.create().show();
                return unit;
            }
            // Mode 5 and any unlisted mode run ModerationAction with code 2 through
            // runAction.
            default: {
                SimpleDateFormat dateFormat = ActivityUiHelper.monthDayFormat;
                // The form and callback go to runAction next to the task, not into
                // ModerationAction itself.
                ActivityUiHelper.runAction(this.context, cont -> new ModerationAction(this.itemId, this.context, 2).invoke((kotlin.coroutines.Continuation) cont), this.form, this.callback);
                return unit;
            }
        }
    }
}
