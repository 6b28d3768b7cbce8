package ui;

import android.view.View;

import app.model.KjView;
import app.ui.SqNavigation;
import cn.velbedex.ui.BargainViewActivity;

/**
 * BargainViewActivity's bar and tip clicks: kind 0 closes the page, 1 opens the bargain's web page
 * (once the detail is loaded), any other kind (the error or empty tip) loads again.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final BargainViewActivity activity;
    public final int kind;

    public ActionClickListener(BargainViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                KjView detail = activity.detail;
                if (detail != null && !detail.webUrl.isEmpty()) {
                    SqNavigation.openWeb(activity, detail.webUrl, detail.name);
                }
                return;
            }
            default:
                activity.startLoading();
        }
    }
}
