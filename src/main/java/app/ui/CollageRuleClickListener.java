/*
 * Click listener for a CollageRuleActivity. Mode 0 closes the screen with finish(), and any other
 * mode calls recreate(), which destroys the activity and creates it again.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.CollageRuleActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CollageRuleClickListener implements View.OnClickListener {
    public final int mode;
    public final CollageRuleActivity activity;

    public CollageRuleClickListener(CollageRuleActivity collageRuleActivity, int i) {
        this.mode = i;
        this.activity = collageRuleActivity;
    }

    @Override
    public final void onClick(View view) {
        CollageRuleActivity collageRuleActivity;
        switch (this.mode) {
            case 0:
                collageRuleActivity = this.activity;
                int i = CollageRuleActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(collageRuleActivity, "this$0");
                collageRuleActivity.finish();
                return;
            default:
                collageRuleActivity = this.activity;
                collageRuleActivity.recreate();
                return;
        }
    }
}
