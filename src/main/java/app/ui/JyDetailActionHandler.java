/*
 * Zero-argument action for JyDetailActivity whose effect depends on the kind fixed at
 * construction. Kinds 0 and 3, and any kind above 5, open JyVipActivity. Kinds 1 and 4 open the Jy
 * form through AppUi. Kind 5 calls NavHelpersKt.openJyMine. Kind 2 starts a JyDetailTask. Every
 * case returns Unit.
 */
package app.ui;

import android.content.Intent;

import cn.velbedex.ui.JyDetailActivity;
import cn.velbedex.ui.JyVipActivity;

public final class JyDetailActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final JyDetailActivity activity;
    public final int kind;

    public JyDetailActionHandler(JyDetailActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        JyDetailActivity jyDetailActivity = this.activity;
        switch (kind) {
            case 0:
                jyDetailActivity.startActivity(new Intent(jyDetailActivity, JyVipActivity.class));
                return unit;
            case 1:
                AppUi.openJyForm(jyDetailActivity);
                return unit;
            case 2:
                // A new JyDetailTask is launched only while isLoading is false, so taps during a
                // running load are ignored. It runs in the activity's lifecycle scope and is
                // cancelled when the activity is destroyed.
                if (!jyDetailActivity.isLoading()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(jyDetailActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new JyDetailTask(jyDetailActivity, null));
                }
                return unit;
            case 3:
                jyDetailActivity.startActivity(new Intent(jyDetailActivity, JyVipActivity.class));
                return unit;
            case 4:
                AppUi.openJyForm(jyDetailActivity);
                return unit;
            case 5:
                NavHelpersKt.openJyMine(jyDetailActivity);
                return unit;
            default:
                jyDetailActivity.startActivity(new Intent(jyDetailActivity, JyVipActivity.class));
                return unit;
        }
    }
}
