/*
 * Click listener that loads media into a FrameLayout by calling BlockLayoutBuilder.loadMedia with
 * the activity, url and flag it was built with; kind selects a switch branch, but every value
 * makes the same call.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public final class LinkClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final FrameLayout box;
    public final String url;
    public final int flag;

    /**
     * Argument order matters: n becomes flag and the last int becomes kind, so callers pass the
     * flag before the kind.
     */
    public LinkClickListener(Activity activity, FrameLayout frameLayout, String string, int n, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.box = frameLayout;
        this.url = string;
        this.flag = n;
    }

    @Override
    public final void onClick(View view) {
        int n = this.flag;
        String string = this.url;
        FrameLayout frameLayout = this.box;
        Activity activity = this.activity;
        switch (this.kind) {
            case 0: {
                BlockLayoutBuilder.loadMedia(activity, frameLayout, string, n);
                return;
            }
            default: {
                BlockLayoutBuilder.loadMedia(activity, frameLayout, string, n);
                return;
            }
        }
    }
}
