/*
 * Dialog button handler for a PtRiderActivity. It dismisses the dialog, then opens a link by key:
 * "add" when action is 0 and "cashlog" for any other action, each with its own page title.
 */
package app.ui;

import android.content.DialogInterface;

import cn.velbedex.ui.PtRiderActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RiderLevelClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the "add" link; every other value selects "cashlog".
     */
    public final int action;
    public final PtRiderActivity activity;

    public RiderLevelClickListener(PtRiderActivity ptRiderActivity, int i) {
        this.action = i;
        this.activity = ptRiderActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PtRiderActivity this$0 = this.activity;
        switch (this.action) {
            case 0:
                int i2 = PtRiderActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                dialogInterface.dismiss();
                this$0.openLinkByKey("add", "骑手等级");
                return;
            default:
                int i3 = PtRiderActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                dialogInterface.dismiss();
                this$0.openLinkByKey("cashlog", "提现记录");
                return;
        }
    }
}
