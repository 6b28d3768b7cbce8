/*
 * Closes the activity it holds when clicked. The index only decides which activity type the held
 * reference is cast to before finish() runs, since both branches end the same way.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import cn.velbedex.ui.BaseActivity;
import cn.velbedex.ui.SitesActivity;
import cn.velbedex.ui.VideoActivity;

public final class BaseFinishClickListener implements View.OnClickListener {
    public final int index;
    public final BaseActivity activity;

    public BaseFinishClickListener(BaseActivity baseActivity, int i) {
        this.index = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        // Index 0 expects a SitesActivity and every other index expects a VideoActivity. A
        // mismatched activity makes the cast throw ClassCastException.
        switch (this.index) {
            case 0: {
                int i = SitesActivity.classInit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SitesActivity) baseActivity, "this$0");
                ((Activity) baseActivity).finish();
                return;
            }
            default: {
                kotlin.text.Regex companion = VideoActivity.companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((VideoActivity) baseActivity, "this$0");
                ((Activity) baseActivity).finish();
                return;
            }
        }
    }
}
