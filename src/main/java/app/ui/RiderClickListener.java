/*
 * Click listener for PtRiderActivity that picks its action by mode. Mode 0 closes the screen, mode
 * 1 opens PtMineActivity with status 0, and mode 2 calls loadOrders with 1. Any other mode starts
 * a one-time refresh of the rider status.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import cn.velbedex.ui.PtMineActivity;
import cn.velbedex.ui.PtRiderActivity;

import app.ui.binding.ActivityListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RiderClickListener implements View.OnClickListener {
    public final int mode;

    public final PtRiderActivity activity;

    public RiderClickListener(PtRiderActivity ptRiderActivity, int i2) {
        this.mode = i2;
        this.activity = ptRiderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        int i2;
        PtRiderActivity ptRiderActivity = this.activity;
        switch (this.mode) {
            case 0:
                i = PtRiderActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(ptRiderActivity, "this$0");
                ptRiderActivity.finish();
                break;
            case 1:
                i2 = PtRiderActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(ptRiderActivity, "this$0");
                Intent intent = new Intent(ptRiderActivity, PtMineActivity.class);
                intent.putExtra("status", 0);
                ptRiderActivity.startActivity(intent);
                break;
            case 2:
                i = PtRiderActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(ptRiderActivity, "this$0");
                ptRiderActivity.loadOrders(1);
                break;
            default:
                i = PtRiderActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(ptRiderActivity, "this$0");
                // dataLoaded is set before the work starts, so later clicks do nothing while the
                // flag stays true.
                if (!ptRiderActivity.dataLoaded) {
                    ptRiderActivity.dataLoaded = true;
                    ActivityListBinding activityListBinding = ptRiderActivity.binding;
                    // The binding is a late-initialised property; if it is not set yet, this
                    // throws an exception naming "b".
                    if (activityListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    ((TextView) activityListBinding.dividerEnd).setEnabled(false);
                    // The control in dividerEnd is disabled just before the refresh coroutine
                    // starts on the lifecycle scope, which ends the coroutine when the activity is
                    // destroyed.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ptRiderActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> RiderStatusRefresherKt.refreshRiderStatus(ptRiderActivity, (kotlin.coroutines.Continuation) cont));
                    break;
                }
                break;
        }
    }
}
