package app.ui;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.model.HdBm;
import app.model.HdCard;
import app.model.HdOrder;
import cn.velbedex.ui.HdMineActivity;

/**
 * HdMineActivity's one-argument callbacks. Kind 0 opens a tapped activity card, 1 and 2 the
 * ticket of a tapped sign-up (own order, or one on the organiser's list), 3 the header's
 * "看全部" (drops the state filter), 4 and 5 the tab row, 6 the top-right menu, 7 says whether a
 * state chip is the selected one, 8 picks a state chip, and any other kind a host store chip.
 */
public final class MineMenuAction extends kotlin.jvm.internal.Lambda implements HdClickCallback {
    public final int kind;
    public final HdMineActivity activity;

    public MineMenuAction(HdMineActivity hdMineActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = hdMineActivity;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        HdMineActivity hdMineActivity = this.activity;
        switch (kind) {
            case 0: {
                HdCard card = (HdCard) value;
                NavHelpersKt.openHdDetail(hdMineActivity, card.lid, card.title);
                return unit;
            }
            case 1:
                NavHelpersKt.openHdTicket(hdMineActivity, ((HdOrder) value).oid);
                return unit;
            case 2:
                NavHelpersKt.openHdTicket(hdMineActivity, ((HdBm) value).oid);
                return unit;
            case 3:
                if (hdMineActivity.getSelectedIndex() > 0) {
                    hdMineActivity.selectTab(hdMineActivity.getTab(), 0);
                }
                return unit;
            case 4:
            case 5:
                hdMineActivity.selectTab((String) value, 0);
                return unit;
            case 6:
                if ("刷新".equals(value)) {
                    hdMineActivity.loadProfile();
                } else {
                    AppUi.openHdForm(hdMineActivity, 0, 0);
                }
                return unit;
            case 7:
                return String.valueOf(hdMineActivity.getSelectedIndex()).equals(value);
            case 8:
                hdMineActivity.selectTab(hdMineActivity.getTab(), NavHelper.INSTANCE.parseIntOrZero((String) value));
                return unit;
            default: {
                int store = NavHelper.INSTANCE.parseIntOrZero((String) value);
                new MaterialAlertDialogBuilder(hdMineActivity)
                        .setItems(new CharSequence[]{"查看它的活动", "发布活动"}, (dialog, which) ->
                                new HdMineLambda(hdMineActivity, store, which).invoke())
                        .show();
                return unit;
            }
        }
    }
}
