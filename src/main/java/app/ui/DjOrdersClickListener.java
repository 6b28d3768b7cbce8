/*
 * Click handler for an orders screen: action 0 closes it, 1 loads the next page while more pages
 * exist, and any other value opens the Dj screen.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.DjActivity;
import cn.velbedex.ui.DjOrdersActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DjOrdersClickListener implements View.OnClickListener {
    public final int action;
    public final DjOrdersActivity activity;


    public DjOrdersClickListener(DjOrdersActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DjOrdersActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    int value = DjOrdersActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 1:
                {
                    int value = DjOrdersActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // When hasMore is false the click does nothing, so no request goes past the
                    // last page. The next page requested is page + 1.
                    if (activity.hasMore) {
                        activity.loadPage(activity.page + 1);
                        return;
                    }
                    return;
                }
            default:
                {
                    int value = DjOrdersActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    int defaultInt = DjActivity.DEFAULT_INT;
                    // Passes the fixed arguments 12 and "fuwu" to openDj without using any of the
                    // activity's list state.
                    AppUi.openDj(activity, 12, "fuwu");
                    return;
                }
        }
    }
}
