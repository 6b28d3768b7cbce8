/*
 * Dispatches clicks in SpaceActivity by mode: 0 closes the activity, while 1, 2 and any other
 * value switch to the thread, reply or info tab through showTab.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.SpaceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceTabClickListener implements View.OnClickListener {
    /**
     * Values above 2, as well as 3, fall to the default branch and open the info tab.
     */
    public final int mode;
    public final SpaceActivity activity;

    public SpaceTabClickListener(SpaceActivity spaceActivity, int mode) {
        this.mode = mode;
        this.activity = spaceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SpaceActivity spaceActivity = this.activity;
        switch (mode) {
            case 0: {
                int classFlags = SpaceActivity.CLASS_FLAGS;
                Intrinsics.checkNotNullParameter(spaceActivity, "this$0");
                spaceActivity.finish();
                return;
            }
            case 1: {
                int classFlags = SpaceActivity.CLASS_FLAGS;
                Intrinsics.checkNotNullParameter(spaceActivity, "this$0");
                spaceActivity.showTab("thread");
                return;
            }
            case 2: {
                int classFlags = SpaceActivity.CLASS_FLAGS;
                Intrinsics.checkNotNullParameter(spaceActivity, "this$0");
                spaceActivity.showTab("reply");
                return;
            }
            // This branch also catches any mode outside 0 to 2, so an unexpected value shows the
            // info tab and does not fail.
            default: {
                int classFlags = SpaceActivity.CLASS_FLAGS;
                Intrinsics.checkNotNullParameter(spaceActivity, "this$0");
                spaceActivity.showTab("info");
                return;
            }
        }
    }
}
