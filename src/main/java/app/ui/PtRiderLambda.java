/*
 * One-argument callback for PtRiderActivity, where the index picks the job. Index 0 takes a
 * PtPoolRow and opens its order. Index 1 takes a tab string and returns whether it matches
 * initialTab. Other indexes parse a tab string, store it and reload. Each branch casts its
 * argument to the type it expects, so a wrong argument type throws ClassCastException.
 */
package app.ui;

import app.model.PtPoolRow;
import app.model.UiHelper;
import cn.velbedex.ui.PtOrderActivity;
import cn.velbedex.ui.PtRiderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// PtRiderActivity callbacks: open an order, match a tab value, switch tab
public final class PtRiderLambda extends Lambda implements Function1 {
    public final int index;
    public final PtRiderActivity activity;

    public PtRiderLambda(PtRiderActivity ptRiderActivity, int i) {
        super(1);
        this.index = i;
        this.activity = ptRiderActivity;
    }

    @Override public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PtRiderActivity ptRiderActivity = this.activity;
        switch (index) {
            case 0: {
                PtPoolRow ptPoolRow = (PtPoolRow) obj;
                int i = PtOrderActivity.INITIAL_VALUE;
                // Only the row id is passed, and the second argument is an empty string.
                Navigator.openPtOrder(ptRiderActivity, ptPoolRow.id, "");
                return unit;
            }
            case 1: {
                String str = (String) obj;
                // Unlike the other branches, this one returns the result of
                // UiHelper.equalsIntString rather than Unit.
                return UiHelper.equalsIntString(str, ptRiderActivity.initialTab);
            }
            default: {
                String str2 = (String) obj;
                Integer numX = kotlin.text.StringsKt.toIntOrNull(str2);
                // A tab string StringsKt.toIntOrNull gives no Integer for resets to tab 0. loadOrders(1) then
                // runs for the new tab.
                ptRiderActivity.initialTab = numX != null ? numX.intValue() : 0;
                ptRiderActivity.loadOrders(1);
                return unit;
            }
        }
    }
}
