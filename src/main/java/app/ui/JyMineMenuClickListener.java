/*
 * Click handler for JyMineActivity whose constructor mode picks the action: mode 0 finishes the
 * activity, and any other mode opens an action sheet titled 我的交友 with four TitledItem entries.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.JyMineActivity;

import java.util.ArrayList;

public final class JyMineMenuClickListener implements View.OnClickListener {
    public final int mode;

    public final JyMineActivity activity;

    public JyMineMenuClickListener(JyMineActivity jyMineActivity, int i) {
        this.mode = i;
        this.activity = jyMineActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = JyMineActivity.DEFAULT_COUNT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            default:
                int i2 = JyMineActivity.DEFAULT_COUNT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ArrayList arrayList = new ArrayList();
                // Each entry carries a JyMineActionLambda bound to the activity with a distinct
                // code, 7 to 10 in list order.
                arrayList.add(new TitledItem("编辑我的资料", "四个分组逐项完善", false, new JyMineActionLambda(this.activity, 7), 4));
                arrayList.add(new TitledItem("刷新我的资料", "顶到最新一屏", false, new JyMineActionLambda(this.activity, 8), 4));
                arrayList.add(new TitledItem("开通会员", "权益与折扣", false, new JyMineActionLambda(this.activity, 9), 4));
                arrayList.add(new TitledItem("嘉宾广场", "看看同城的 TA", false, new JyMineActionLambda(this.activity, 10), 4));
                // The sheet's second text is built from getState().card at click time, so it
                // reflects the card as it is when the sheet opens.
                SqNavigation.showActionSheet(this.activity, "我的交友", this.activity.getState().card.buildSummary(), arrayList);
                return;
        }
    }
}
