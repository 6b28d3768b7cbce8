/*
 * Supplies three single-argument callbacks for PtMineActivity, chosen by index. They open the
 * order screen for a card, test whether a segment value matches the current status, or switch to a
 * new status. Branch 1 returns the result of UiHelper.isSelected; the others return Unit.
 */
package app.ui;

import cn.velbedex.ui.PtMineActivity;
import cn.velbedex.ui.PtOrderActivity;

public final class MineAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final PtMineActivity activity;

    public MineAction(PtMineActivity ptMineActivity, int i) {
        super(1);
        this.index = i;
        this.activity = ptMineActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PtMineActivity owner = this.activity;
        switch (this.index) {
            case 0: {
                app.model.PtCard card = (app.model.PtCard) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(card, "c");
                int i = PtOrderActivity.classInit;
                Navigator.openPtOrder(owner, card.itemId, "");
                return unit;
            }
            case 1: {
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                return app.model.UiHelper.isSelected(text, owner.status);
            }
            default: {
                String value = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "v");
                // A non-numeric value becomes status 0; for example, "3" sets status 3 and "abc"
                // sets 0. The status changes before renderSegments and loadData(1) run, so both
                // use the new value.
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(value);
                owner.status = parsed != null ? parsed.intValue() : 0;
                PtMineActivity.renderSegments(owner);
                owner.loadData(1);
                return unit;
            }
        }
    }
}
