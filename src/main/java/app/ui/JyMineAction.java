package app.ui;

import cn.velbedex.ui.JyDetailActivity;
import cn.velbedex.ui.JyMineActivity;

import app.model.JyGuest;

/**
 * Every action value opens the guest's detail page, using the guest's uid and display nickname.
 */
public final class JyMineAction extends t4.h implements s4.a_2 {
    public final int action;
    public final JyMineActivity activity;
    public final JyGuest item;

    public JyMineAction(JyMineActivity jyMineActivity, JyGuest jyGuest, int i) {
        super(0);
        this.action = i;
        this.activity = jyMineActivity;
        this.item = jyGuest;
    }

    @Override
    public final Object a() {
        g4.j_2 unit = g4.j_2.a;
        JyMineActivity jyMineActivity = this.activity;
        JyGuest jyGuest = this.item;
        switch (this.action) {
            case 0:
                int i = JyDetailActivity.defaultValue;
                NavHelpersKt.openJyDetail(jyMineActivity, jyGuest.uid, jyGuest.displayNickname());
                return unit;
            default:
                int i2 = JyDetailActivity.defaultValue;
                NavHelpersKt.openJyDetail(jyMineActivity, jyGuest.uid, jyGuest.displayNickname());
                return unit;
        }
    }
}
