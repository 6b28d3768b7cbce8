package app.ui;

import cn.velbedex.ui.ThreadActivity;

/**
 * If ok, runs the confirm callback. Otherwise it only shows msg as a toast.
 */
public final class ConfirmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final boolean ok;
    public final ThreadActivity activity;
    public final String msg;
    public final kotlin.jvm.functions.Function0 onConfirm;

    public ConfirmAction(boolean bl, ThreadActivity threadActivity, String string, kotlin.jvm.functions.Function0 callback) {
        super(0);
        this.ok = bl;
        this.activity = threadActivity;
        this.msg = string;
        this.onConfirm = callback;
    }

    /**
     * The errand order list's delete (kind 2): once confirmed the order is deleted, as OrderAction
     * does, and onDone reloads the list; a failure offers the order on the site (meta.actionUrl()).
     */
    public ConfirmAction(int kind, cn.velbedex.ui.PtMineActivity activity, app.model.PtMeta meta, kotlin.jvm.functions.Function0 onDone, app.model.PtCard order) {
        this(true, null, "", () -> {
            kotlin.jvm.functions.Function2 delete = (scope, continuation) -> new OrderAction(kind, order, activity).invoke((kotlin.coroutines.Continuation) continuation);
            AppUi.runOrderAction(activity, delete, meta.actionUrl(), onDone);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The shop order list's confirmed action (kind 8): the action is sent and the list reloads (ScOrderUpdater). */
    public ConfirmAction(cn.velbedex.ui.ScOrdersActivity activity, app.model.ScoOrder order, app.model.ScoAct act, int kind) {
        this(true, null, "", () -> {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ScOrderUpdater(activity, order, act).update(continuation));
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public final Object invoke() {
        if (!ok) {
            UrlRouter.showToast(activity, msg);
        } else {
            onConfirm.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
