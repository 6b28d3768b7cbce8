/*
 * A click handler tied to one goods item, which opens the item's link through
 * NavHelper.openRouteLink, passing the activity, the item's link and its title; the kind value
 * picks a switch branch, but every kind makes the same call.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import app.model.Goods2;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 has its own case and any other value takes the default,
     * which passes the same arguments.
     */
    public final int kind;
    public final Activity activity;
    public final Goods2 target;

    public ActivityClickListener(Activity activity, Goods2 goods2, int i) {
        this.kind = i;
        this.activity = activity;
        this.target = goods2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "$act");
                Goods2 goods2 = this.target;
                Intrinsics.checkNotNullParameter(goods2, "$g");
                NavHelper.openRouteLink(activity, goods2.link, goods2.title);
                return;
            default:
                Activity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "$act");
                Goods2 goods22 = this.target;
                Intrinsics.checkNotNullParameter(goods22, "$g");
                NavHelper.openRouteLink(activity2, goods22.link, goods22.title);
        }
    }
}
