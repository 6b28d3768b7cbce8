package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.model.ScCartItem;

import cn.velbedex.ui.ScCartActivity;

public final class CartItemClickHandler implements View.OnClickListener {
    public final int action;
    public final ScCartActivity activity;
    public final ScCartItem item;

    public CartItemClickHandler(ScCartActivity scCartActivity, ScCartItem scCartItem, int i) {
        this.action = i;
        this.activity = scCartActivity;
        this.item = scCartItem;
    }

    @Override
    public final void onClick(View view) {
        ScCartItem scCartItem = this.item;
        switch (this.action) {
            case 0:
                int deleteId = ScCartActivity.DEFAULT_ID;
                ScCartActivity scCartActivity = this.activity;
                t4.g_2.e(scCartActivity, "this$0");
                t4.g_2.e(scCartItem, "$d");
                // busy is set before the delete job starts, so repeat taps are ignored; this
                // handler never clears it.
                if (!scCartActivity.busy) {
                    scCartActivity.busy = true;
                    c5.w_2.k(LifecycleOwnerKt.getLifecycleScope(scCartActivity), null, new CartItemUpdater(scCartItem.id, "del", 0, scCartActivity, null), 3);
                    return;
                }
                return;
            default:
                int linkId = ScCartActivity.DEFAULT_ID;
                ScCartActivity cartActivity = this.activity;
                t4.g_2.e(cartActivity, "this$0");
                t4.g_2.e(scCartItem, "$d");
                // Opens the item's link, with its title, through NavHelper.
                NavHelper.openRouteLink(cartActivity, scCartItem.link, scCartItem.title);
                return;
        }
    }
}
