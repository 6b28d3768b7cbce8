/*
 * Click listener that closes a dialog and then runs a no-argument callback. Both mode branches
 * perform the same two steps in the same order.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import java.util.Set;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final kotlin.jvm.functions.Function0 onClick;

    public DialogDismissClickListener(Dialog dialog, kotlin.jvm.functions.Function0 callback, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.onClick = callback;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function0 callback = this.onClick;
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                Set set = QzFragment.validTabs;
                // Dismissing comes first, so the callback runs with the dialog already closed.
                dialog.dismiss();
                callback.invoke();
                return;
            default:
                dialog.dismiss();
                callback.invoke();
                return;
        }
    }
}
