/*
 * Handles clicks on a WxqAdminActivity using an action code fixed per listener at construction: 0
 * closes the screen, any other code reloads its items.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.WxqAdminActivity;

public final class WxqAdminClickListener implements View.OnClickListener {
    public final int action;
    public final WxqAdminActivity activity;

    public WxqAdminClickListener(WxqAdminActivity wxqAdminActivity, int action) {
        this.action = action;
        this.activity = wxqAdminActivity;
    }

    @Override
    public final void onClick(View view) {
        WxqAdminActivity wxqAdminActivity = this.activity;

        switch (this.action) {
            case 0: {
                int defaultIndex = WxqAdminActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wxqAdminActivity, "this$0");
                wxqAdminActivity.finish();
                return;
            }
            default: {
                int defaultIndex = WxqAdminActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wxqAdminActivity, "this$0");
                // Every code other than 0, not only 1, reaches this branch and triggers loadItems.
                wxqAdminActivity.loadItems();
                return;
            }
        }
    }
}
