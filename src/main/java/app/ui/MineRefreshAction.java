/*
 * No-argument action for the "mine" activity: modes 0, 1 and 2 each call resetList, and any other
 * mode opens the event form with both ids set to 0.
 */
package app.ui;

import cn.velbedex.ui.HdFormActivity;
import cn.velbedex.ui.HdMineActivity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MineRefreshAction extends Lambda implements Function0 {
    public final int mode;
    public final HdMineActivity activity;

    public MineRefreshAction(HdMineActivity hdMineActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = hdMineActivity;
    }

    @Override
    public final Object invoke() {
        // The three reset cases behave identically, so any caller asking for 0, 1 or 2 gets the
        // same reset.
        switch (this.mode) {
            case 0:
                List list = HdMineActivity.ITEMS;
                this.activity.resetList();
                return Unit.INSTANCE;
            case 1:
                List list2 = HdMineActivity.ITEMS;
                this.activity.resetList();
                return Unit.INSTANCE;
            case 2:
                List list3 = HdMineActivity.ITEMS;
                this.activity.resetList();
                return Unit.INSTANCE;
            default:
                int noId = HdFormActivity.NO_ID;
                AppUi.openHdForm(this.activity, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
