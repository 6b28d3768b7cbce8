/*
 * A view click listener that sends one fixed Goods2 item to its activity's onGoodsClick handler.
 * The activity and the item are captured at construction, so each listener instance serves exactly
 * one item.
 */
package app.ui;

import android.view.View;

import app.model.Goods2;
import cn.velbedex.ui.ActListActivity;
import cn.velbedex.ui.SdjActivity;

/** SdjActivity 中商品的点击事件 */
public final class GoodsClickListener implements View.OnClickListener {
    public final int kind;
    public final SdjActivity activity;
    public final Goods2 item;

    public GoodsClickListener(SdjActivity sdjActivity, Goods2 goods2, int kind) {
        this.kind = kind;
        this.activity = sdjActivity;
        this.item = goods2;
    }

    @Override
    public final void onClick(View view) {
        Goods2 goods2 = this.item;
        ActListActivity actListActivity = this.activity;
        // Both kind branches run the same checks and make the same onGoodsClick call, so the value
        // of kind does not change what happens.
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actListActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goods2, "$g");
                actListActivity.onGoodsClick(goods2);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actListActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goods2, "$g");
                actListActivity.onGoodsClick(goods2);
                break;
        }
    }
}
