/*
 * Confirm handler of the unlock dialog: with ready set, it starts LocalUnlockTask for amount in
 * the activity's lifecycle scope; otherwise it tells the user the unit is short. The pressed
 * button index is not read.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import cn.velbedex.ui.LocalActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LocalUnitDialogListener implements DialogInterface.OnClickListener {
    /**
     * Fixed when the dialog is built; decides between starting the unlock and showing the shortage
     * toast.
     */
    public final boolean ready;

    public final LocalActivity activity;

    public final String unit;

    public final int amount;
    /**
     * The third int argument is not stored.
     */
    public LocalUnitDialogListener(boolean ready_, LocalActivity activity_, int i, String unit_, int amount_) {
        ready = ready_;
        activity = activity_;
        unit = unit_;
        amount = amount_;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = LocalActivity.NONE;
        LocalActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String unit = this.unit;
        Intrinsics.checkNotNullParameter(unit, "$unit");
        boolean o = this.ready;
        if (o) {
            // loading blocks a second LocalUnlockTask while one is pending. It is set before the
            // launch and is not cleared in this class.
            if (!this$0.loading) {
                this$0.loading = true;
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LocalUnlockTask(this.amount, this$0, unit, null));
            }
        }
        else {
            // The unit name is followed by "不足", so the toast names the unit that is short.
            UrlRouter.showToast(this$0, unit.concat("不足"));
        }
    }
}
