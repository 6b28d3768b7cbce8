/*
 * Click listener for the list screen: kind 0 closes the activity, and any other kind calls its
 * refresh.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.JyListActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class JyListClickListener implements View.OnClickListener {
    public final int kind;
    public final JyListActivity activity;

    public JyListClickListener(JyListActivity jyListActivity, int i) {
        this.kind = i;
        this.activity = jyListActivity;
    }

    @Override
    public final void onClick(View view) {
        JyListActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                LinkedHashMap segments = JyListActivity.SEGMENTS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                LinkedHashMap segments2 = JyListActivity.SEGMENTS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // View click listeners run on the main thread, so refresh is called from there;
                // any loading it starts is left to the activity.
                activity.refresh();
                return;
        }
    }
}
