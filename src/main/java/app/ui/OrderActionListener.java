/*
 * Click listener for the order list screen that runs one operation on a DjGoodsOrder, chosen by
 * the action code. Action 0 opens the rating screen. Action 1 launches a coroutine on the
 * activity's lifecycle scope for a payment link. Actions 2 and 3 ask the activity to confirm an
 * operation named by a fixed label. Any other code opens the order's web page. The two-argument
 * constructor always builds the web-page listener.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.model.DjGoodsOrder;
import cn.velbedex.ui.DjOrdersActivity;
import cn.velbedex.ui.DjRateActivity;
import cn.velbedex.ui.WebActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OrderActionListener implements View.OnClickListener {
    public final DjOrdersActivity activity;
    public final DjGoodsOrder order;
    public final int action;

    public OrderActionListener(DjOrdersActivity djOrdersActivity, DjGoodsOrder djGoodsOrder, int n) {
        this.action = n;
        this.activity = djOrdersActivity;
        this.order = djGoodsOrder;
    }

    @Override
    public final void onClick(View view) {
        DjOrdersActivity djOrdersActivity = this.activity;
        DjGoodsOrder o = this.order;
        switch (this.action) {
            case 0: {
                int n = DjOrdersActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(djOrdersActivity, "this$0");
                Intrinsics.checkNotNullParameter(o, "$o");
                // The rating screen gets the order's oid, orderid and title as extras.
                Intent intent = new Intent(djOrdersActivity, DjRateActivity.class);
                intent.putExtra("oid", o.oid);
                intent.putExtra("orderid", o.orderid);
                intent.putExtra("title", o.title);
                djOrdersActivity.startActivity(intent);
                return;
            }
            case 1: {
                int n = DjOrdersActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(djOrdersActivity, "this$0");
                Intrinsics.checkNotNullParameter(o, "$o");
                // The coroutine runs on the activity's lifecycleScope, so payLink is cancelled
                // when the activity is destroyed and does not outlive the screen.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(djOrdersActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> PayLinkCoroutineKt.payLink(o, djOrdersActivity, completion));
                return;
            }
            case 2: {
                int n = DjOrdersActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(djOrdersActivity, "this$0");
                Intrinsics.checkNotNullParameter(o, "$o");
                // Actions 2 and 3 differ only in this label string; confirmOrderAction decides
                // what happens for each one.
                djOrdersActivity.confirmOrderAction(o, "\u53d6\u6d88\u8ba2\u5355");
                return;
            }
            case 3: {
                int n = DjOrdersActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(djOrdersActivity, "this$0");
                Intrinsics.checkNotNullParameter(o, "$o");
                djOrdersActivity.confirmOrderAction(o, "\u786e\u8ba4\u5b8c\u5de5");
                return;
            }
            default: {
                int n = DjOrdersActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(o, "$o");
                Intrinsics.checkNotNullParameter(djOrdersActivity, "this$0");
                String url = o.webUrl;
                // When kotlin.text.StringsKt.isBlank(url) is true, only a toast is shown and no screen opens.
                if (!kotlin.text.StringsKt.isBlank(url)) {
                    if (!kotlin.text.StringsKt.isBlank(url)) {
                        Intent intent = new Intent(djOrdersActivity, WebActivity.class);
                        // The order's URL is passed unchanged, along with a fixed title string, to
                        // WebActivity.
                        intent.putExtra("url", url);
                        intent.putExtra("title", "\u8ba2\u5355\u8be6\u60c5");
                        djOrdersActivity.startActivity(intent);
                    }
                } else {
                    UrlRouter.showToast(djOrdersActivity, "\u6682\u65f6\u6ca1\u6709\u7f51\u9875\u5730\u5740");
                }
                return;
            }
        }
    }

    /**
     * Action 4 has no case of its own, so this listener always reaches the default branch that
     * opens the web page.
     */
    public OrderActionListener(DjGoodsOrder djGoodsOrder, DjOrdersActivity djOrdersActivity) {
        this.action = 4;
        this.order = djGoodsOrder;
        this.activity = djOrdersActivity;
    }
}
