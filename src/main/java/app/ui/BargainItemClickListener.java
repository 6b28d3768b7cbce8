/*
 * Click listener that passes one captured Goods2 item to its BargainActivity's openGoods when a
 * view is tapped; the activity and goods are fixed at construction.
 */
package app.ui;

import android.view.View;

import app.model.Goods2;
import cn.velbedex.ui.BargainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BargainItemClickListener implements View.OnClickListener {
    public final int kind;
    public final BargainActivity activity;
    public final Goods2 goods;

    public BargainItemClickListener(BargainActivity bargainActivity, Goods2 goods2, int kind) {
        this.kind = kind;
        this.activity = bargainActivity;
        this.goods = goods2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Goods2 goods2 = this.goods;
        BargainActivity bargainActivity = this.activity;
        // The 0 case and every other kind run the same steps, so kind does not change the outcome.
        // Each branch throws a NullPointerException if the activity or goods is null, then calls
        // openGoods.
        switch (kind) {
            case 0:
                int i2 = BargainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(bargainActivity, "this$0");
                Intrinsics.checkNotNullParameter(goods2, "$g");
                bargainActivity.openGoods(goods2);
                break;
            default:
                int i3 = BargainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(bargainActivity, "this$0");
                Intrinsics.checkNotNullParameter(goods2, "$g");
                bargainActivity.openGoods(goods2);
                break;
        }
    }
}
