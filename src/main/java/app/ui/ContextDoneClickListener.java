package app.ui;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirm handler: it dismisses the dialog, then runs a WithdrawOfferCoroutine built from
 * `typeCode`, `count` and the `done` callback.
 */
public final class ContextDoneClickListener implements android.content.DialogInterface.OnClickListener {
    public final Context context;
    public final s4.a_2 done;
    public final int typeCode;
    public final int count;

    public ContextDoneClickListener(Context context, int i, int i2, s4.a_2 done) {
        this.context = context;
        this.typeCode = i;
        this.count = i2;
        this.done = done;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.context;
        t4.g_2.e(context, "$ctx");
        s4.a_2 done = this.done;
        t4.g_2.e(done, "$done");
        // The dialog closes first, so it also closes when the task cannot run.
        dialogInterface.dismiss();
        WithdrawOfferCoroutine withdrawOfferCoroutine = new WithdrawOfferCoroutine(this.typeCode, this.count, context, done, null);
        androidx.lifecycle.s_2 owner = context instanceof androidx.lifecycle.s_2 ? (androidx.lifecycle.s_2) context : null;
        // Running the task requires the context to be an `androidx.lifecycle.s_2`. Otherwise only
        // a retry toast is shown.
        if (owner == null) {
            UrlRouter.showToast(context, "请重试");
        } else {
            c5.w_2.k(androidx.lifecycle.n0_2.c(owner), null, new ContextTaskRunner(context, null, withdrawOfferCoroutine), 3);
        }
    }
}
