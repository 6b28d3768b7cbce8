/*
 * Zero-argument action tied to JfDetailActivity: kind 0 returns to the JfActivity screen, and any
 * other kind starts a chat with a fixed topic string. Both paths return Unit.
 */
package app.ui;

import android.content.Intent;

import cn.velbedex.ui.JfActivity;
import cn.velbedex.ui.JfDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JfDetailAction extends Lambda implements Function0 {
    public final JfDetailActivity activity;
    public final int kind;

    public JfDetailAction(JfDetailActivity jfDetailActivity, int n) {
        super(0);
        this.kind = n;
        this.activity = jfDetailActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        JfDetailActivity jfDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP: if JfActivity is already in the
                // task, the activities above it are closed and it comes to the front.
                jfDetailActivity.startActivity(new Intent(jfDetailActivity, JfActivity.class).addFlags(67108864));
                return unit;
            default: {
                int n = JfDetailActivity.DEFAULT_VALUE;
                jfDetailActivity.startChat("\u79ef\u5206\u5151\u6362");
                return unit;
            }
        }
    }
}
