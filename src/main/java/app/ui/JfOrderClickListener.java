/*
 * Handles the two taps on an order detail: kind 0 opens the item's detail screen and any other
 * kind copies the order number. Both read the OrderDetail captured at construction, taking its
 * values at click time.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model.OrderDetail;
import cn.velbedex.ui.JfDetailActivity;
import cn.velbedex.ui.JfOrderActivity;
import kotlin.jvm.internal.Intrinsics;

public final class JfOrderClickListener implements View.OnClickListener {
    public final int kind;

    public final JfOrderActivity activity;

    public final OrderDetail item;
    public JfOrderClickListener(JfOrderActivity activity_, OrderDetail item_, int kind_) {
        kind = kind_;
        activity = activity_;
        item = item_;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            default: {
                int i = JfOrderActivity.NONE;
                Context context = activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                OrderDetail d = item;
                Intrinsics.checkNotNullParameter(d, "$d");
                // Looked up by its service name; anything that is not a ClipboardManager is
                // treated as absent.
                Object service = context.getSystemService("clipboard");
                ClipboardManager manager;
                if (service instanceof ClipboardManager) {
                    manager = (ClipboardManager) service;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    manager.setPrimaryClip(ClipData.newPlainText("zssq", d.orderNo));
                }
                // The toast shows even when no clipboard was found and nothing was copied.
                UrlRouter.showToast(context, "复制成功");
                return;
            }
            case 0: {
                int i2 = JfOrderActivity.NONE;
                Context context2 = activity;
                Intrinsics.checkNotNullParameter(context2, "this$0");
                OrderDetail d2 = item;
                Intrinsics.checkNotNullParameter(d2, "$d");
                int gid = d2.itemId;
                // With itemId 0 or below, the tap does nothing; a positive id is passed as the int
                // extra "gid".
                if (gid > 0) {
                    Intent intent = new Intent(context2, JfDetailActivity.class);
                    intent.putExtra("gid", gid);
                    context2.startActivity(intent);
                }
                return;
            }
        }
    }
}
