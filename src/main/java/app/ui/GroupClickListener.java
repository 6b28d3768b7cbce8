/*
 * Forwards a click on a goods item to the owning activity's onGoodsClick, together with the goods
 * captured at construction. Both branches of onClick make the same call, so the action code does
 * not change what happens.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.QgActivity;
import app.model.Goods2;

public final class GroupClickListener implements View.OnClickListener {
    public final int action;
    public final QgActivity activity;
    public final Goods2 goods;

    public GroupClickListener(QgActivity qgActivity, Goods2 goods2, int i) {
        this.action = i;
        this.activity = qgActivity;
        this.goods = goods2;
    }

    public final void onClick(View view) {
        // Action 0 and every other value reach the same call after both fields are null-checked.
        if (this.action != 0) {
            QgActivity qgActivity = this.activity;
            Goods2 goods2 = this.goods;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qgActivity, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goods2, "$g");
            qgActivity.onGoodsClick(goods2);
            return;
        }
        QgActivity qgActivity2 = this.activity;
        Goods2 goods22 = this.goods;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qgActivity2, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goods22, "$g");
        qgActivity2.onGoodsClick(goods22);
    }
}
