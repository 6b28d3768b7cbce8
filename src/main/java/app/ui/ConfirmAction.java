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
