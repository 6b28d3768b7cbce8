/*
 * Handles clicks on a WxqManageActivity with three behaviours chosen by the action code fixed at
 * construction: 0 closes the screen, 1 opens WxqPostActivity with id 0, and any other code opens
 * WxqAdminActivity. All three use the activity held by the listener, read again at each click.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import cn.velbedex.ui.WxqAdminActivity;
import cn.velbedex.ui.WxqManageActivity;
import cn.velbedex.ui.WxqPostActivity;

public final class WxqManageClickListener implements View.OnClickListener {
    public final int action;
    public final WxqManageActivity activity;

    public WxqManageClickListener(WxqManageActivity wxqManageActivity, int action) {
        this.action = action;
        this.activity = wxqManageActivity;
    }

    @Override
    public final void onClick(View view) {
        WxqManageActivity wxqManageActivity = this.activity;

        switch (this.action) {
            case 0: {
                int defaultIndex = WxqManageActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wxqManageActivity, "this$0");
                wxqManageActivity.finish();
                return;
            }
            case 1: {
                int defaultIndex = WxqManageActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wxqManageActivity, "this$0");
                // The id is put as an int 0 under "id", so the post screen receives it through its
                // int extra.
                wxqManageActivity.startActivity(new Intent(wxqManageActivity, WxqPostActivity.class).putExtra("id", 0));
                return;
            }
            default: {
                int defaultIndex = WxqAdminActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wxqManageActivity, "ctx");
                // Starts the admin screen with no extras and leaves this screen open, so Back
                // returns here.
                wxqManageActivity.startActivity(new Intent(wxqManageActivity, WxqAdminActivity.class));
                return;
            }
        }
    }
}
