/*
 * Click listener for a PtOrderActivity. Mode 0 closes the screen with finish(), and any other mode
 * calls loadOrder() on the same activity. Each instance is therefore bound to one of these two
 * actions when it is built.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.PtOrderActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PtOrderClickListener implements View.OnClickListener {
    public final int mode;
    public final PtOrderActivity activity;

    public PtOrderClickListener(PtOrderActivity ptOrderActivity, int i) {
        this.mode = i;
        this.activity = ptOrderActivity;
    }

    @Override
    public final void onClick(View view) {
        PtOrderActivity ptOrderActivity;
        switch (this.mode) {
            case 0:
                ptOrderActivity = this.activity;
                int i = PtOrderActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(ptOrderActivity, "this$0");
                ptOrderActivity.finish();
                return;
            default:
                ptOrderActivity = this.activity;
                int i2 = PtOrderActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(ptOrderActivity, "this$0");
                ptOrderActivity.loadOrder();
                return;
        }
    }
}
