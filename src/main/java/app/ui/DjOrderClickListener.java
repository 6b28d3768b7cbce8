/*
 * Click handler for DjOrderActivity: mode 0 finishes the activity, and any other mode opens the
 * order's web URL in a WebActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.model.OrderDetail2;
import cn.velbedex.ui.DjOrderActivity;
import cn.velbedex.ui.WebActivity;

public final class DjOrderClickListener implements View.OnClickListener {
    public final int mode;
    public final DjOrderActivity activity;

    public DjOrderClickListener(DjOrderActivity djOrderActivity, int mode) {
        this.mode = mode;
        this.activity = djOrderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DjOrderActivity djOrderActivity = this.activity;
        switch (this.mode) {
            case 0:
                djOrderActivity.finish();
                return;
            default:
                // Nothing happens while the order is still null. A blank webUrl shows a toast
                // instead of opening the page.
                OrderDetail2 order = djOrderActivity.order;
                if (order != null) {
                    String payUrl = order.webUrl;
                    if (!kotlin.text.StringsKt.isBlank(payUrl)) {
                        if (!kotlin.text.StringsKt.isBlank(payUrl)) {
                            // The URL and a fixed title are passed to WebActivity as the "url" and
                            // "title" string extras.
                            Intent intent = new Intent(djOrderActivity, WebActivity.class);
                            intent.putExtra("url", payUrl);
                            intent.putExtra("title", "\u8ba2\u5355\u652f\u4ed8");
                            djOrderActivity.startActivity(intent);
                        }
                    } else {
                        UrlRouter.showToast(djOrderActivity, "\u6682\u65f6\u65e0\u6cd5\u652f\u4ed8");
                    }
                }
                return;
        }
    }
}
