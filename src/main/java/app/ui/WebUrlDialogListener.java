/*
 * Dialog button listener holding the input field, context, web address, completion callback and
 * source number given at construction; a button tap turns them into a single
 * ActivityUiHelper.runAction call.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;

/**
 * reads the input text, closes the dialog and starts RejectOrFavoriteJob through runAction;
 * the job's mode is 0 (order reject) for kind 0 and 1 (event reject) for any other kind
 */
public final class WebUrlDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final androidx.appcompat.widget.AppCompatEditText input;
    public final Context context;
    public final String webUrl;
    public final Function0 onDone;
    public final int source;

    public WebUrlDialogListener(androidx.appcompat.widget.AppCompatEditText input, Context context, String webUrl, Function0 onDone, int source, int kind) {
        this.kind = kind;
        this.input = input;
        this.context = context;
        this.webUrl = webUrl;
        this.onDone = onDone;
        this.source = source;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The fields are copied into locals so the lambdas below capture plain values.
        int source = this.source;
        Function0 callback = this.onDone;
        String url = this.webUrl;
        Context context = this.context;
        androidx.appcompat.widget.AppCompatEditText editText = this.input;
        switch (this.kind) {
            case 0: {
                // Each held reference is checked for null on the tap, so a null one throws before
                // the dialog is dismissed.
                Intrinsics.checkNotNullParameter(editText, "$input");
                Intrinsics.checkNotNullParameter(context, "$ctx");
                Intrinsics.checkNotNullParameter(url, "$webUrl");
                Intrinsics.checkNotNullParameter(callback, "$onDone");
                Editable text = editText.getText();
                String string;
                String trimmed;
                // A missing Editable or text becomes an empty string, and surrounding whitespace
                // is removed, e.g. "  no stock " becomes "no stock".
                if (text != null && (string = text.toString()) != null) {
                    trimmed = kotlin.text.StringsKt.trim(string).toString();
                } else {
                    trimmed = null;
                }
                String value = trimmed == null ? "" : trimmed;
                // The dialog is dismissed before runAction starts, so it closes whatever the job's
                // outcome.
                dialogInterface.dismiss();
                SimpleDateFormat dateFormat = ActivityUiHelper.INSTANCE.getMonthDayFormat();
                // The lambda takes the continuation runAction supplies and runs a new job with the
                // mode, source number, entered text and context; the web address and onDone go to
                // runAction itself.
                ActivityUiHelper.runAction(context, cont -> new RejectOrFavoriteJob(0, source, value, context).run((kotlin.coroutines.Continuation) cont), url, callback);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(editText, "$input");
                Intrinsics.checkNotNullParameter(context, "$ctx");
                Intrinsics.checkNotNullParameter(url, "$webUrl");
                Intrinsics.checkNotNullParameter(callback, "$onDone");
                Editable text2 = editText.getText();
                String string2;
                String trimmed2;
                if (text2 != null && (string2 = text2.toString()) != null) {
                    trimmed2 = kotlin.text.StringsKt.trim(string2).toString();
                } else {
                    trimmed2 = null;
                }
                String value2 = trimmed2 == null ? "" : trimmed2;
                dialogInterface.dismiss();
                SimpleDateFormat dateFormat2 = ActivityUiHelper.INSTANCE.getMonthDayFormat();
                // This branch matches kind 0 except for the job mode, so the two branches must be
                // kept in step.
                ActivityUiHelper.runAction(context, cont -> new RejectOrFavoriteJob(1, source, value2, context).run((kotlin.coroutines.Continuation) cont), url, callback);
                break;
            }
        }
    }
}
