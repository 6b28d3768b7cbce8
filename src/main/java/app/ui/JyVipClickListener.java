/*
 * Click handler for a JyVipActivity: mode 0 closes it, and any other mode opens an action sheet
 * with a member-centre heading, the activity's vipInfo.title, and three entries.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.JyVipActivity;

import java.util.ArrayList;

public final class JyVipClickListener implements View.OnClickListener {

    public final int mode;
    public final JyVipActivity activity;

    public JyVipClickListener(JyVipActivity jyVipActivity, int i) {
        this.mode = i;
        this.activity = jyVipActivity;
    }

    @Override
    public final void onClick(View view) {
        JyVipActivity jyVipActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = JyVipActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jyVipActivity, "this$0");
                jyVipActivity.finish();
                return;
            default:
                int i2 = JyVipActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jyVipActivity, "this$0");
                // A new list is built on every click. Each entry gets a title, a hint line and a
                // JyVipActionHandler carrying its own code, 3, 4 or 5, which tells the entries
                // apart; the false and 4 arguments are the same for all three.
                ArrayList all = new ArrayList();
                all.add(new TitledItem("嘉宾广场", "看看同城的 TA", false, new JyVipActionHandler(jyVipActivity, 3), 4));
                all.add(new TitledItem("我的交友", "收藏、关注与访客", false, new JyVipActionHandler(jyVipActivity, 4), 4));
                all.add(new TitledItem("编辑我的资料", "完整度越高越容易推荐", false, new JyVipActionHandler(jyVipActivity, 5), 4));
                SqNavigation.showActionSheet(jyVipActivity, "会员中心", jyVipActivity.vipInfo.title, all);
                return;
        }
    }
}
