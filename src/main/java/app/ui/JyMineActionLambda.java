/*
 * A zero-argument function object that maps an index to one of four actions on a JyMineActivity.
 * These are opening the Jy VIP page, opening the basic Jy form, refreshing in a coroutine, or
 * calling AppUi.openJyAll.
 */
package app.ui;

import cn.velbedex.ui.JyMineActivity;

public final class JyMineActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * 0, 4, 6 and 9 open VIP; 1, 2, 3 and 7 open the basic form; 5 and 8 refresh; every other
     * value, including negatives, calls openJyAll.
     */
    public final int index;
    public final JyMineActivity activity;

    public JyMineActionLambda(JyMineActivity jyMineActivity, int index) {
        super(0);
        this.index = index;
        this.activity = jyMineActivity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        JyMineActivity activity = this.activity;
        switch (this.index) {
            case 0:
                NavHelper.openJyVip(activity);
                return unit;
            case 1:
                AppUi.openBasicJyForm(activity);
                return unit;
            case 2:
                AppUi.openBasicJyForm(activity);
                return unit;
            case 3:
                AppUi.openBasicJyForm(activity);
                return unit;
            case 4:
                NavHelper.openJyVip(activity);
                return unit;
            case 5:
                // RefreshMineTask runs in the activity's lifecycleScope, so it is cancelled when
                // the activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshMineTask(activity, null));
                return unit;
            case 6:
                NavHelper.openJyVip(activity);
                return unit;
            case 7:
                AppUi.openBasicJyForm(activity);
                return unit;
            case 8:
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshMineTask(activity, null));
                return unit;
            case 9:
                NavHelper.openJyVip(activity);
                return unit;
            default:
                AppUi.openJyAll(activity);
                return unit;
        }
    }
}
