/*
 * Confirms a dialog by closing it and launching WithdrawOfferCoroutine with the stored type code
 * and count, handing the done callback to that coroutine rather than calling it here.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

public final class ContextDoneClickListener implements android.content.DialogInterface.OnClickListener {
    public final Context context;
    public final kotlin.jvm.functions.Function0 done;
    public final int typeCode;
    public final int count;

    public ContextDoneClickListener(Context context, int i, int i2, kotlin.jvm.functions.Function0 done) {
        this.context = context;
        this.typeCode = i;
        this.count = i2;
        this.done = done;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$ctx");
        kotlin.jvm.functions.Function0 done = this.done;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(done, "$done");
        // Dismissing comes first, so the dialog closes whether the task launches or the toast
        // shows.
        dialogInterface.dismiss();
        WithdrawOfferCoroutine withdrawOfferCoroutine = new WithdrawOfferCoroutine(this.typeCode, this.count, context, done);
        androidx.lifecycle.LifecycleOwner owner = context instanceof androidx.lifecycle.LifecycleOwner ? (androidx.lifecycle.LifecycleOwner) context : null;
        // Running the task requires the context to be an `androidx.lifecycle.LifecycleOwner`. Otherwise only
        // a retry toast is shown.
        if (owner == null) {
            UrlRouter.showToast(context, "请重试");
        } else {
            // ContextTaskRunner gets the context and the coroutine's invoke as a function
            // reference, and runs in the owner's lifecycle scope.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContextTaskRunner(context, null, withdrawOfferCoroutine::invoke));
        }
    }
}
