/*
 * Click handler for JfOrderActivity: action 0 finishes the activity, and any other value loads the
 * order unless a load is already running or an order is present.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.JfOrderActivity;

public final class OrderClickListener2 implements View.OnClickListener {
    public final int action;
    public final JfOrderActivity activity;

    public OrderClickListener2(JfOrderActivity jfOrderActivity, int i) {
        this.action = i;
        this.activity = jfOrderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JfOrderActivity jfOrderActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = JfOrderActivity.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jfOrderActivity, "this$0");
                jfOrderActivity.finish();
                return;
            default:
                int i2 = JfOrderActivity.NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jfOrderActivity, "this$0");
                // Taps during a load, or after an order has arrived, are ignored, so a second
                // loadOrder cannot start on top of the first.
                if (jfOrderActivity.loading || jfOrderActivity.order != null) {
                    return;
                }
                jfOrderActivity.loadOrder();
                return;
        }
    }
}
