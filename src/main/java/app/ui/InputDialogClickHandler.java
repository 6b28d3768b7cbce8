/*
 * Dialog button listener that reads an EditText, trims surrounding whitespace and passes the text
 * to a callback. Action 0 dismisses the dialog before invoking the callback. Any other action
 * invokes the callback without calling dismiss here.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.velbedex.ui.SqDetailActivity;

public final class InputDialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final EditText input;
    public final kotlin.jvm.functions.Function1 onConfirm;

    public InputDialogClickHandler(kotlin.jvm.functions.Function1 onConfirm, EditText editText, int i) {
        this.action = i;
        this.onConfirm = onConfirm;
        this.input = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditText editText = this.input;
        kotlin.jvm.functions.Function1 onOk = this.onConfirm;
        switch (this.action) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOk, "$onOk");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$et");
                // Dismissing first means the dialog is already closed when the callback runs, even
                // if the callback throws or opens another dialog.
                dialogInterface.dismiss();
                // trim returns a CharSequence, hence the toString. The input "  abc " reaches the
                // callback as "abc", and input that is all whitespace arrives as "".
                onOk.invoke(kotlin.text.StringsKt.trim(editText.getText().toString()).toString());
                return;
            default:
                int detailIndex = SqDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOk, "$onOk");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$input");
                onOk.invoke(kotlin.text.StringsKt.trim(editText.getText().toString()).toString());
                return;
        }
    }
}
