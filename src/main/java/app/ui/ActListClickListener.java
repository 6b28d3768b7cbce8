/*
 * Serves two buttons of ActListActivity and picks the action from the mode given at construction:
 * mode 0 closes the activity, and any other mode asks for the next page of the list.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.ActListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActListClickListener implements View.OnClickListener {
    public final int mode;

    public final ActListActivity activity;

    public ActListClickListener(ActListActivity actListActivity, int i2) {
        this.mode = i2;
        this.activity = actListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActListActivity actListActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i2 = ActListActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(actListActivity, "this$0");
                actListActivity.finish();
                break;
            default:
                int i3 = ActListActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(actListActivity, "this$0");
                // The next page (page + 1) is requested only when no load is running and the
                // activity still reports more pages, so a tap during a load is ignored.
                if (!actListActivity.loading && actListActivity.hasMore) {
                    actListActivity.loadList(actListActivity.page + 1);
                    break;
                }
                break;
        }
    }
}
