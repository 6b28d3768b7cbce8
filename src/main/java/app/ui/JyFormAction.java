/*
 * Zero-argument callback that navigates away from the Jy form screen according to action. Code 1
 * opens the Jy main page and 2 opens the Jy "mine" page. Code 0 and any other value open the Jy
 * VIP page. It always returns Unit, as Kotlin's Function0 expects.
 */
package app.ui;

import cn.velbedex.ui.JyActivity;
import cn.velbedex.ui.JyFormActivity;
import cn.velbedex.ui.JyMineActivity;
import cn.velbedex.ui.JyVipActivity;

public final class JyFormAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Navigation code; values other than 1 and 2 fall into the VIP branch.
     */
    public final int action;
    public final JyFormActivity activity;

    public JyFormAction(JyFormActivity jyFormActivity, int i) {
        // Arity 0 tells the Kotlin lambda base class that invoke takes no arguments.
        super(0);
        this.action = i;
        this.activity = jyFormActivity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        JyFormActivity jyFormActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = JyVipActivity.DEFAULT_VALUE;
                NavHelper.openJyVip(jyFormActivity);
                return unit;
            case 1:
                int i4 = JyActivity.DEFAULT_VALUE;
                AppUi.openJy(jyFormActivity);
                return unit;
            case 2:
                int i2 = JyMineActivity.DEFAULT_COUNT;
                NavHelpersKt.openJyMine(jyFormActivity);
                return unit;
            // Same target as case 0, so unknown codes still lead somewhere rather than doing
            // nothing.
            default:
                int i3 = JyVipActivity.DEFAULT_VALUE;
                NavHelper.openJyVip(jyFormActivity);
                return unit;
        }
    }
}
