/*
 * Click listener for a RankActivity. Mode 0 closes the screen, and modes 1 and 2 switch to the
 * "thread" and "member" tabs. Any other mode switches to "forum". The mode is fixed at
 * construction, so each instance performs one of these actions.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.RankActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RankTabClickListener implements View.OnClickListener {
    public final int mode;
    public final RankActivity activity;

    public RankTabClickListener(RankActivity rankActivity, int i) {
        this.mode = i;
        this.activity = rankActivity;
    }

    @Override
    public final void onClick(View view) {
        RankActivity rankActivity;
        switch (this.mode) {
            case 0:
                rankActivity = this.activity;
                int i = RankActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(rankActivity, "this$0");
                rankActivity.finish();
                return;
            case 1:
                rankActivity = this.activity;
                int i2 = RankActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(rankActivity, "this$0");
                rankActivity.setTab("thread");
                return;
            case 2:
                rankActivity = this.activity;
                int i3 = RankActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(rankActivity, "this$0");
                rankActivity.setTab("member");
                return;
            // Covers mode 3 and every other value not matched above, all of which select the forum
            // tab.
            default:
                rankActivity = this.activity;
                int i4 = RankActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(rankActivity, "this$0");
                rankActivity.setTab("forum");
                return;
        }
    }
}
