/*
 * No-argument action behind DjMineActivity menu entries, chosen by kind. Kinds 0 and 1 reload the
 * activity's data, 2 and 3 open the form for the "dj" and "srv" types with 0 as the last argument,
 * and 4 opens DjActivity with argument 14. Any other kind opens DjOrdersActivity with an empty
 * status extra.
 */
package app.ui;

import android.content.Intent;

import cn.velbedex.ui.DjActivity;
import cn.velbedex.ui.DjFormActivity;
import cn.velbedex.ui.DjMineActivity;
import cn.velbedex.ui.DjOrdersActivity;

import java.util.List;

public final class DjMineMenuAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the action; every value above 4 opens the orders list.
     */
    public final int kind;
    public final DjMineActivity activity;

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0: {
                int i = DjMineActivity.ZERO_VALUE;
                DjMineActivity djMineActivity = activity;
                djMineActivity.refreshData();
                return unit;
            }
            case 1: {
                int i2 = DjMineActivity.ZERO_VALUE;
                activity.refreshData();
                return unit;
            }
            case 2: {
                List list = DjFormActivity.PRICE_TYPE_OPTIONS;
                NavHelpersKt.openDjForm(activity, "dj", 0);
                return unit;
            }
            case 3:
                List list2 = DjFormActivity.PRICE_TYPE_OPTIONS;
                NavHelpersKt.openDjForm(activity, "srv", 0);
                return unit;
            case 4:
                int i3 = DjActivity.DEFAULT_INT;
                AppUi.openDj(activity, 14, null);
                return unit;
            default: {
                int i4 = DjOrdersActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "ctx");
                // The status extra is always present but empty.
                activity.startActivity(new Intent(activity, DjOrdersActivity.class).putExtra("status", ""));
                return unit;
            }
        }
    }

    public DjMineMenuAction(DjMineActivity djMineActivity, int i) {
        // Arity 0, matching Function0.
        super(0);
        this.kind = i;
        this.activity = djMineActivity;
    }
}
