package app.ui;

import android.view.View;

import s4.Function0;
import t4.Intrinsics;
import t4.Lambda;

/**
 * Every kind dismisses the dialog, then runs the callback; kinds 0–2 are identical and differ from
 * the default only in the name checked.
 */
public final class DialogDismissListener3 implements View.OnClickListener {
    public final int kind;
    public final Function0 callback;
    public final g2.k_2 dialog;

    public DialogDismissListener3(g2.k_2 dialog, Lambda lambda, int n) {
        this.kind = n;
        this.dialog = dialog;
        // The lambda is used as a Function0, so it must take no arguments.
        this.callback = (Function0)lambda;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                g.c0_2 object = this.dialog;
                Intrinsics.e((Object)object, (String)"$dlg");
                Function0 callback = this.callback;
                Intrinsics.e((Object)callback, (String)"$onHome");
                // Dismiss comes first, so the dialog is already closed if the callback throws or
                // opens another screen.
                object.dismiss();
                callback.a();
                return;
            }
            case 1: {
                g.c0_2 object = this.dialog;
                Intrinsics.e((Object)object, (String)"$dlg");
                Function0 callback = this.callback;
                Intrinsics.e((Object)callback, (String)"$onHome");
                object.dismiss();
                callback.a();
                return;
            }
            case 2: {
                g.c0_2 object = this.dialog;
                Intrinsics.e((Object)object, (String)"$dlg");
                Function0 callback = this.callback;
                Intrinsics.e((Object)callback, (String)"$onHome");
                object.dismiss();
                callback.a();
                return;
            }
            default: {
                g.c0_2 object = this.dialog;
                Intrinsics.e((Object)object, (String)"$dlg");
                Function0 callback = this.callback;
                Intrinsics.e((Object)callback, (String)"$onMsg");
                object.dismiss();
                callback.a();
                return;
            }
        }
    }
}
