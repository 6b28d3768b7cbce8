/*
 * Click listener for a ShangquanDetailActivity that selects the tab at a position fixed at
 * construction. Both modes call selectTab with that position. Note that the constructor takes the
 * position before the mode.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.ShangquanDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ShangquanItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ShangquanDetailActivity activity;
    public final int position;

    public ShangquanItemClickListener(ShangquanDetailActivity shangquanDetailActivity, int i, int i2) {
        this.mode = i2;
        this.activity = shangquanDetailActivity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ShangquanDetailActivity shangquanDetailActivity;
        int i;
        switch (this.mode) {
            case 0:
                shangquanDetailActivity = this.activity;
                int i2 = this.position;
                int i3 = ShangquanDetailActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(shangquanDetailActivity, "this$0");
                shangquanDetailActivity.selectTab(i2);
                return;
            default:
                shangquanDetailActivity = this.activity;
                i = this.position;
                int i4 = ShangquanDetailActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(shangquanDetailActivity, "this$0");
                shangquanDetailActivity.selectTab(i);
                return;
        }
    }
}
