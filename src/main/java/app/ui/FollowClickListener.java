/*
 * Click handler for a FollowActivity, where mode picks the action: 0 closes the activity, and
 * every other value asks it to rebuild its list through refreshList.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.FollowActivity;

public final class FollowClickListener implements View.OnClickListener {

    public final int mode;
    public final FollowActivity activity;

    public FollowClickListener(FollowActivity followActivity, int i) {
        this.mode = i;
        this.activity = followActivity;
    }

    @Override
    public final void onClick(View view) {
        FollowActivity followActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = FollowActivity.FLAG;
                // checkNotNullParameter throws if the stored activity is null, so finish is never
                // called on a null reference.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(followActivity, "this$0");
                followActivity.finish();
                return;
            // Any mode other than 0 lands here, so a new mode value needs its own case above.
            default:
                int i2 = FollowActivity.FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(followActivity, "this$0");
                followActivity.refreshList();
                return;
        }
    }
}
