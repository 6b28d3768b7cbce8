/*
 * Click listener that opens a goods group from the collage screen: onClick passes the stored
 * Goods2 to the activity's openGoods.
 */
package app.ui;

import android.view.View;

import app.model.Goods2;
import cn.velbedex.ui.ActListActivity;
import cn.velbedex.ui.CollageActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CollageClickListener implements View.OnClickListener {
    public final int mode;
    public final Goods2 group;
    public final CollageActivity activity;

    public CollageClickListener(CollageActivity collageActivity, Goods2 goods2, int n) {
        this.mode = n;
        this.activity = collageActivity;
        this.group = goods2;
    }

    @Override
    public final void onClick(View view) {
        Goods2 group = this.group;
        // CollageActivity is stored, but the call goes through its ActListActivity type, so
        // openGoods is the version reachable from that type.
        ActListActivity activity = this.activity;
        // Mode 0 and every other mode run the same steps, so the mode value does not change the
        // outcome; the null checks throw if the activity or group given at construction was null.
        switch (this.mode) {
            case 0: {
                int n = CollageActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(group, "$g");
                activity.openGoods(group);
                return;
            }
            default: {
                int n = CollageActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(group, "$g");
                activity.openGoods(group);
                return;
            }
        }
    }
}
