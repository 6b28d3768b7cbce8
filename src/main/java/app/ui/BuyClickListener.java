/*
 * Click listener for the buy screen: kind 0 closes the activity, and any other kind reloads its
 * data.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.JfBuyActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BuyClickListener implements View.OnClickListener {
    public final int kind;
    public final JfBuyActivity activity;

    public BuyClickListener(JfBuyActivity jfBuyActivity, int i) {
        this.kind = i;
        this.activity = jfBuyActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        JfBuyActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = JfBuyActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                int i3 = JfBuyActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Loading starts only when no load is in flight and no order summary is held yet,
                // so repeated taps start no parallel requests and a loaded summary is not fetched
                // again.
                if (!activity.loading && activity.orderSummary == null) {
                    activity.loadData();
                    return;
                }
                return;
        }
    }
}
