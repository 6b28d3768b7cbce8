/*
 * Click listener for one Order in QzOrdersActivity, with the kind fixed by the constructor used.
 * Kind 0 opens the author page for order.uid. Kind 1 opens the order's post by aid, or else its
 * url.
 */
package app.ui;

import android.view.View;

import app.model.Order;

import cn.velbedex.ui.QzAuthorActivity;
import cn.velbedex.ui.QzOrdersActivity;
import cn.velbedex.ui.QzPostActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrderClickListener implements View.OnClickListener {
    /**
     * Never passed in; the argument order picks the constructor, and that sets it to 0 or 1.
     */
    public final int kind;
    public final QzOrdersActivity activity;
    public final Order order;

    /**
     * Activity-first argument order makes kind 0, which opens the author page.
     */
    public OrderClickListener(QzOrdersActivity qzOrdersActivity, Order order) {
        this.kind = 0;
        this.activity = qzOrdersActivity;
        this.order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QzOrdersActivity qzOrdersActivity = this.activity;
        Order order = this.order;
        switch (this.kind) {
            case 0:
                int i = QzAuthorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(qzOrdersActivity, "this$0");
                Intrinsics.checkNotNullParameter(order, "$o");
                NavHelper.openQzAuthor(qzOrdersActivity, order.uid);
                return;
            default:
                Intrinsics.checkNotNullParameter(order, "$o");
                Intrinsics.checkNotNullParameter(qzOrdersActivity, "this$0");
                // Zero or a negative aid means no post, so the url is tried next.
                int i2 = order.aid;
                // A positive aid wins over the url. With no aid and a url rejected by StringsKt.isBlank,
                // the click does nothing.
                if (i2 > 0) {
                    int i3 = QzPostActivity.DEFAULT_FLAG;
                    NavHelper.openQzPost(qzOrdersActivity, i2);
                    return;
                }
                String str = order.url;
                if (!kotlin.text.StringsKt.isBlank(str)) {
                    UrlRouter.openUrlDefault(qzOrdersActivity, str);
                    return;
                }
                return;
        }
    }

    /**
     * Order-first argument order makes kind 1, which opens the post or link.
     */
    public OrderClickListener(Order order, QzOrdersActivity qzOrdersActivity) {
        this.kind = 1;
        this.order = order;
        this.activity = qzOrdersActivity;
    }
}
