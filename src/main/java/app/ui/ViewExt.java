package app.ui;

import android.view.View;

/** FeedAdapter's name for the shared visibility helper, UrlRouter.setVisible. */
public final class ViewExt {
    private ViewExt() {
    }

    public static void setVisible(View view, boolean visible) {
        UrlRouter.setVisible(view, visible);
    }
}
