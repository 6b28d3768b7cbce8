/*
 * Zero-argument callback tied to one errand order card: kind 0 opens the order operation dialog
 * with PtOrderActions mode 2, which ClickHandler runs after delete is confirmed, and any other
 * kind dials the card's rider phone number.
 */
package app.ui;

import app.model.PtCard;
import cn.velbedex.ui.PtOrderActivity;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderAction2 extends Lambda implements Function0 {
    public final int kind;
    public final PtOrderActivity activity;
    public final PtCard order;

    public OrderAction2(PtOrderActivity activity, PtCard ptCard, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
        this.order = ptCard;
    }

    /**
     * Both branches use only the activity and card captured at construction; nothing runs until a
     * dialog button or another caller invokes this.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PtOrderActivity ptOrderActivity = this.activity;
        PtCard ptCard = this.order;
        switch (this.kind) {
            case 0:
                PtOrderActions ptOrderActions = new PtOrderActions(ptCard, ptOrderActivity, null, 2);
                RequestHelper.showOrderOperationDialog(8, ptOrderActivity, ptOrderActivity.orderCache.getValue(), ptOrderActions);
                return unit;
            default:
                SimpleDateFormat simpleDateFormat = ActivityUiHelper.monthDayFormat;
                ActivityUiHelper.dialPhone(ptOrderActivity, ptCard.riderCall);
                return unit;
        }
    }
}
