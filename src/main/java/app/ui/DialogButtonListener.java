/*
 * Button click handler for an AppCompat AlertDialog whose behaviour depends on which constructor
 * built it. The (callback, dialog) argument order sets mode 0, and the (dialog, callback) order
 * sets mode 1.
 */
package app.ui;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final kotlin.jvm.functions.Function0 onOk;

    public DialogButtonListener(kotlin.jvm.functions.Function0 onOk, androidx.appcompat.app.AlertDialog dialog) {
        this.mode = 0;
        this.onOk = onOk;
        this.dialog = dialog;
    }

    public DialogButtonListener(androidx.appcompat.app.AlertDialog dialog, kotlin.jvm.functions.Function0 onOk) {
        this.mode = 1;
        this.dialog = dialog;
        this.onOk = onOk;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        kotlin.jvm.functions.Function0 callback = this.onOk;
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        // In mode 0 the callback must return a Boolean, and false keeps the dialog open. In mode 1
        // the dialog is dismissed first, then the callback runs and its result is ignored.
        switch (mode) {
            case 0:
                // Only close when the callback accepts the input
                if ((Boolean) callback.invoke()) {
                    dialog.dismiss();
                }
                return;
            default:
                dialog.dismiss();
                callback.invoke();
                return;
        }
    }
}
