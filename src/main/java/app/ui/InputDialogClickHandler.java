package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.velbedex.ui.SqDetailActivity;

public final class InputDialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final EditText input;
    public final s4.l_2 onConfirm;

    public InputDialogClickHandler(s4.l_2 onConfirm, EditText editText, int i) {
        this.action = i;
        this.onConfirm = onConfirm;
        this.input = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditText editText = this.input;
        s4.l_2 onOk = this.onConfirm;
        switch (this.action) {
            case 0:
                t4.g_2.e(onOk, "$onOk");
                t4.g_2.e(editText, "$et");
                // Action 0 dismisses the dialog before passing on the text. The other action hands
                // over the text only.
                dialogInterface.dismiss();
                // The callback receives the input after A0 is applied, not the raw text.
                onOk.i(b5.l_2.A0(editText.getText().toString()).toString());
                return;
            default:
                int detailIndex = SqDetailActivity.DEFAULT_INDEX;
                t4.g_2.e(onOk, "$onOk");
                t4.g_2.e(editText, "$input");
                onOk.i(b5.l_2.A0(editText.getText().toString()).toString());
                return;
        }
    }
}
