/*
 * Zero-argument callback that opens the Jy detail screen for one guest. It passes the guest's id
 * and display nickname. Both switch branches do the same, so the action value does not change the
 * result.
 */
package app.ui;

import cn.velbedex.ui.JyDetailActivity;
import cn.velbedex.ui.JyMineActivity;

import app.model.JyGuest;

public final class JyMineAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final JyMineActivity activity;
    /**
     * The guest whose id and nickname are forwarded; it is read when invoke runs, not at
     * construction.
     */
    public final JyGuest item;

    public JyMineAction(JyMineActivity jyMineActivity, JyGuest jyGuest, int i) {
        // Arity 0 marks this as a no-argument Kotlin lambda.
        super(0);
        this.action = i;
        this.activity = jyMineActivity;
        this.item = jyGuest;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        JyMineActivity jyMineActivity = this.activity;
        JyGuest jyGuest = this.item;
        switch (this.action) {
            case 0:
                int i = JyDetailActivity.defaultValue;
                NavHelpersKt.openJyDetail(jyMineActivity, jyGuest.id, jyGuest.displayNickname());
                return unit;
            default:
                int i2 = JyDetailActivity.defaultValue;
                NavHelpersKt.openJyDetail(jyMineActivity, jyGuest.id, jyGuest.displayNickname());
                return unit;
        }
    }
}
