package app.ui;

import cn.velbedex.ui.ThreadActivity;

/**
 * If ok, runs the confirm callback. Otherwise it only shows msg as a toast.
 */
public final class ConfirmAction extends t4.h implements s4.a_2 {
    public final boolean ok;
    public final ThreadActivity activity;
    public final String msg;
    public final s4.a_2 onConfirm;

    public ConfirmAction(boolean bl, ThreadActivity threadActivity, String string, s4.a_2 callback) {
        super(0);
        this.ok = bl;
        this.activity = threadActivity;
        this.msg = string;
        this.onConfirm = callback;
    }

    @Override
    public final Object a() {
        if (!ok) {
            Toasts.show(activity, msg);
        } else {
            onConfirm.a();
        }
        return g4.j_2.a;
    }
}
