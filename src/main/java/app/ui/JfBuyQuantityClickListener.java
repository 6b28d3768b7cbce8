/*
 * Handles the minus and plus taps of the quantity counter in JfBuyActivity. Both directions edit
 * the activity's shared quantity field, write the new number into the given TextView and then call
 * updateTotal with the item. The constructor overload fixes the direction: (activity, textView,
 * item) sets mode 0, which decrements, and (activity, item, textView) sets mode 1, which
 * increments.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.model.JfBuy;
import cn.velbedex.ui.JfBuyActivity;

public final class JfBuyQuantityClickListener implements View.OnClickListener {
    public final int mode;

    public final JfBuyActivity activity;

    public final TextView numberView;

    public final JfBuy item;

    public JfBuyQuantityClickListener(JfBuyActivity jfBuyActivity, TextView textView, JfBuy jfBuy) {
        this.mode = 0;
        this.activity = jfBuyActivity;
        this.numberView = textView;
        this.item = jfBuy;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = JfBuyActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.numberView, "$number");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.item, "$d");
                JfBuyActivity jfBuyActivity = this.activity;
                int current = jfBuyActivity.quantity;
                // Quantity cannot drop below 1: at 1 a toast is shown and nothing changes, while 3
                // becomes 2.
                if (current <= 1) {
                    UrlRouter.showToast(jfBuyActivity, "不能为负数");
                    return;
                }
                int decreased = current - 1;
                jfBuyActivity.quantity = decreased;
                this.numberView.setText(String.valueOf(decreased));
                // updateTotal runs after quantity is written, so the total is computed from the
                // new count.
                this.activity.updateTotal(this.item);
                return;
            default:
                int i2 = JfBuyActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.item, "$d");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.numberView, "$number");
                JfBuyActivity jfBuyActivity2 = this.activity;
                int current2 = jfBuyActivity2.quantity;
                // Quantity cannot exceed the item's stock: with stock 5, a quantity of 5 shows the
                // out-of-stock toast, while 4 becomes 5.
                if (current2 >= this.item.stock) {
                    UrlRouter.showToast(jfBuyActivity2, "库存不足");
                    return;
                }
                jfBuyActivity2.quantity = current2 + 1;
                this.numberView.setText(String.valueOf(current2 + 1));
                this.activity.updateTotal(this.item);
                return;
        }
    }

    public JfBuyQuantityClickListener(JfBuyActivity jfBuyActivity, JfBuy jfBuy, TextView textView) {
        this.mode = 1;
        this.activity = jfBuyActivity;
        this.item = jfBuy;
        this.numberView = textView;
    }
}
