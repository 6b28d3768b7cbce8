/*
 * Routes taps on DjMineActivity's controls by kind. Kind 0 opens the form with "srv" and 0, kind 1
 * closes the activity, and any other value opens an action sheet of to-home entries.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.DjFormActivity;
import cn.velbedex.ui.DjMineActivity;

import java.util.ArrayList;
import java.util.List;

public final class MineClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final DjMineActivity activity;

    public MineClickListener(DjMineActivity djMineActivity, int kind) {
        this.kind = kind;
        this.activity = djMineActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int kind = this.kind;
        DjMineActivity djMineActivity = this.activity;
        switch (kind) {
            case 0: {
                int zero = DjMineActivity.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djMineActivity, "this$0");
                List options = DjFormActivity.PRICE_TYPE_OPTIONS;
                NavHelpersKt.openDjForm(djMineActivity, "srv", 0);
                return;
            }
            case 1: {
                int zero = DjMineActivity.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djMineActivity, "this$0");
                djMineActivity.finish();
                return;
            }
            default: {
                int zero = DjMineActivity.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djMineActivity, "this$0");
                // Each entry has fixed title and subtitle text. Tapping an entry runs
                // DjMineMenuAction with kinds 2 through 5 in list order, so reordering these lines
                // changes which kind each row triggers.
                ArrayList options = new ArrayList();
                options.add(new TitledItem("发布到家信息", "服务、需求或商品", false, new DjMineMenuAction(djMineActivity, 2), 4));
                options.add(new TitledItem("入驻服务商", "认证后可接单报价", false, new DjMineMenuAction(djMineActivity, 3), 4));
                options.add(new TitledItem("到家广场", "浏览同城服务与需求", false, new DjMineMenuAction(djMineActivity, 4), 4));
                options.add(new TitledItem("我的服务订单", "已完工的订单可评价打分", false, new DjMineMenuAction(djMineActivity, 5), 4));
                // The sheet's subtitle is built from djMineActivity.offset between the "共 " and "
                // 条记录" pieces. It shows whatever offset holds at tap time.
                SqNavigation.showActionSheet(djMineActivity, "我的到家", androidx.emoji2.text.w_2.g(djMineActivity.offset, "共 ", " 条记录"), options);
                return;
            }
        }
    }
}
