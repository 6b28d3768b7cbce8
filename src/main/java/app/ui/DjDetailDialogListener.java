/*
 * Handles a button press in a dialog shown over DjDetailActivity. Every path dismisses the dialog
 * through the DialogInterface passed to onClick before it acts, so the dialog is closed before the
 * confirm step or the navigation starts.
 */
package app.ui;

import android.content.DialogInterface;

import cn.velbedex.ui.DjDetailActivity;
import cn.velbedex.ui.DjFormActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DjDetailDialogListener implements DialogInterface.OnClickListener {
    public final DjDetailActivity activity;
    public final int action;

    public DjDetailDialogListener(DjDetailActivity djDetailActivity, int n) {
        this.action = n;
        this.activity = djDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        DjDetailActivity djDetailActivity = this.activity;
        // Action 0 confirms via onConfirmed; any other value opens the "srv" form
        // (NavHelpersKt.openDjForm).
        switch (this.action) {
            case 0: {
                int n2 = DjDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(djDetailActivity, "this$0");
                // The dialog is closed before onConfirmed runs, so whatever onConfirmed shows next
                // does not appear under this dialog.
                dialogInterface.dismiss();
                djDetailActivity.onConfirmed();
                return;
            }
            default: {
                int n2 = DjDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(djDetailActivity, "this$0");
                dialogInterface.dismiss();
                List list = DjFormActivity.DEFAULT_ITEMS;
                // The form is opened with the literal arguments "srv" and 0, so nothing from this
                // dialog or activity changes which form opens.
                NavHelpersKt.openDjForm(djDetailActivity, "srv", 0);
                return;
            }
        }
    }
}
