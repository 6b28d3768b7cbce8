/*
 * No-argument Kotlin function that reloads the detail screen by calling loadDetail on the held
 * activity and returns Unit; kinds 0 and 1 and any other value all take this same path.
 */
package app.ui;

import cn.velbedex.ui.HdDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HdDetailRefreshAction extends Lambda implements Function0 {
    public final int kind;
    public final HdDetailActivity activity;

    public HdDetailRefreshAction(HdDetailActivity hdDetailActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = hdDetailActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        HdDetailActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = HdDetailActivity.DEFAULT_LID;
                // The reload is called directly from invoke, on whatever thread invokes this
                // function; this class starts no task of its own.
                activity.loadDetail();
                return Unit.INSTANCE;
            case 1:
                int i3 = HdDetailActivity.DEFAULT_LID;
                activity.loadDetail();
                return Unit.INSTANCE;
            default:
                int i4 = HdDetailActivity.DEFAULT_LID;
                activity.loadDetail();
                return Unit.INSTANCE;
        }
    }
}
