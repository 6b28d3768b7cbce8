/*
 * Zero-argument callback that sends HdMineActivity to one of two screens through AppUi, passing
 * along the position it was built with, and returns Unit.
 */
package app.ui;

import cn.velbedex.ui.HdActivity;
import cn.velbedex.ui.HdFormActivity;
import cn.velbedex.ui.HdMineActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Index 0 opens the activity list, any other index the activity form
public final class HdMineLambda extends Lambda implements Function0 {
    public final int index;
    public final HdMineActivity activity;
    public final int position;

    /**
     * Argument order differs from field order: the second argument is the position, and the third
     * selects the branch.
     */
    public HdMineLambda(HdMineActivity hdMineActivity, int i, int i2) {
        super(0);
        this.index = i2;
        this.activity = hdMineActivity;
        this.position = i;
    }

    @Override public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0: {
                int i = HdActivity.REQUEST_CODE;
                // The list opens with "all", an empty string and two zeros, followed by the stored
                // position.
                AppUi.openHdList(this.activity, "all", "", 0, 0, this.position);
                return unit;
            }
            default: {
                int i2 = HdFormActivity.DEFAULT_VALUE;
                AppUi.openHdForm(this.activity, 0, this.position);
                return unit;
            }
        }
    }
}
