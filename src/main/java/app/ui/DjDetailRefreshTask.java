/*
 * No-argument action bound to a DjDetailActivity whose step picks the effect. Step 7 finishes the
 * activity. Every other step, including values outside 0 to 8, calls loadDetail to reload the
 * detail.
 */
package app.ui;

import cn.velbedex.ui.DjDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DjDetailRefreshTask extends Lambda implements Function0 {
    /**
     * Only 7 behaves differently; any other int value reloads.
     */
    public final int step;
    public final DjDetailActivity activity;

    public DjDetailRefreshTask(DjDetailActivity djDetailActivity, int step) {
        super(0);
        this.step = step;
        this.activity = djDetailActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        DjDetailActivity it = this.activity;
        switch (this.step) {
            case 0:
                int i = DjDetailActivity.DEFAULT_VALUE;
                it.loadDetail();
                return unit;
            case 1:
                int i2 = DjDetailActivity.DEFAULT_VALUE;
                it.loadDetail();
                return unit;
            case 2:
                int i3 = DjDetailActivity.DEFAULT_VALUE;
                it.loadDetail();
                return unit;
            case 3:
                int i4 = DjDetailActivity.DEFAULT_VALUE;
                it.loadDetail();
                return unit;
            case 4:
                int i5 = DjDetailActivity.DEFAULT_VALUE;
                it.loadDetail();
                return unit;
            case 5:
                int i6 = DjDetailActivity.DEFAULT_VALUE;
                it.loadDetail();
                return unit;
            case 6:
                int i7 = DjDetailActivity.DEFAULT_VALUE;
                it.loadDetail();
                return unit;
            // Closes the screen instead of reloading.
            case 7:
                it.finish();
                return unit;
            case 8:
                int i8 = DjDetailActivity.DEFAULT_VALUE;
                it.loadDetail();
                return unit;
            // Values not listed above land here and reload like the others.
            default:
                int i9 = DjDetailActivity.DEFAULT_VALUE;
                it.loadDetail();
                return unit;
        }
    }
}
