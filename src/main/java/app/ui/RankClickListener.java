/*
 * Handles clicks on the ranking screen's chips. Action 0 sets the period to the captured key. Any
 * other action sets the sort order. Both redraw their row and reload the rankings.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.RankActivity;

public final class RankClickListener implements View.OnClickListener {
    public final int action;
    public final RankActivity activity;
    public final String key;

    public RankClickListener(RankActivity rankActivity, String str, int i) {
        this.action = i;
        this.activity = rankActivity;
        this.key = str;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RankActivity rankActivity = this.activity;
                String str = this.key;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rankActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$key");
                // Assigned before rendering and loading so both read the new period. There is no
                // check for the current value, so every click reloads.
                rankActivity.period = str;
                rankActivity.renderPeriodBar();
                rankActivity.loadRankings();
                return;
            default:
                RankActivity rankActivity2 = this.activity;
                String str2 = this.key;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rankActivity2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "$key");
                // Same order as the period branch: store the key, redraw the chips, then reload.
                rankActivity2.order = str2;
                rankActivity2.renderOrderChips();
                rankActivity2.loadRankings();
                return;
        }
    }
}
