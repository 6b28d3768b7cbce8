/*
 * Click handler that closes the dialog it was given. Every action value, including values outside
 * 0 to 5, ends in the same dismiss call, so action does not change the outcome.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.QzPublishActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final android.app.Dialog dialog;


    /**
     * Arguments arrive in the order (dialog, action), the reverse of the field order.
     */
    public DismissClickListener(android.app.Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        android.app.Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                // A null dialog throws from the Kotlin null check before dismiss is reached.
                Intrinsics.checkNotNullParameter(dialog, "$dlg");
                dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$dlg");
                dialog.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "$dlg");
                dialog.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dialog, "$dlg");
                dialog.dismiss();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(dialog, "$dlg");
                dialog.dismiss();
                return;
            case 5:
                {
                    int noId = QzPublishActivity.NO_ID;
                    Intrinsics.checkNotNullParameter(dialog, "$dlg");
                    dialog.dismiss();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(dialog, "$dlg");
                dialog.dismiss();
                return;
        }
    }
}
