/*
 * Click handler for a quote dialog that checks the entered price, closes the dialog and launches a
 * BidActionJob in the context's lifecycle scope. Only the price is checked; the type, the note
 * field and onDone go to the job as they are. The job runs through ContextTaskRunner with the same
 * context.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class PriceSubmitListener implements View.OnClickListener {
    public final EditText priceField;
    public final Context context;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final EditText noteField;

    public final int type;

    public final Function0 onDone;

    public PriceSubmitListener(EditText priceField, Context context, androidx.appcompat.app.AlertDialog dialog, int type, EditText noteField, Function0 onDone) {
        this.priceField = priceField;
        this.context = context;
        this.dialog = dialog;
        this.type = type;
        this.noteField = noteField;
        this.onDone = onDone;
    }

    @Override
    public final void onClick(View it) {
        EditText priceEt = this.priceField;
        Context ctx = this.context;
        androidx.appcompat.app.AppCompatDialog dlg = this.dialog;
        int type = this.type;
        EditText noteEt = this.noteField;
        Function0 done = this.onDone;
        // The price is trimmed first, so a field holding only spaces counts as empty; in that case
        // a toast shows and the dialog stays open.
        String price = StringsKt.trim(priceEt.getText().toString()).toString();
        if (StringsKt.isBlank(price)) {
            UrlRouter.showToast(ctx, "请填写报价金额");
        } else {
            // The dialog is dismissed before the lifecycle check, so when the context is not a
            // LifecycleOwner the user sees only the retry toast, with the dialog already gone.
            dlg.dismiss();
            BidActionJob job = new BidActionJob(type, price, noteEt, ctx, done, null, 0);
            LifecycleOwner owner;
            if (ctx instanceof LifecycleOwner) {
                owner = (LifecycleOwner) ctx;
            } else {
                owner = null;
            }

            if (owner == null) {
                UrlRouter.showToast(ctx, "请重试");
            } else {
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContextTaskRunner(ctx, null, job));
            }
        }
    }
}
