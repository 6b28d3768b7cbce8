/*
 * One listener class serves three controls of the detail screen, chosen by action. Action 0 closes
 * the screen, and 1 retries loading the detail. Any other value starts a chat with a fixed label
 * text.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.JfDetailActivity;

public final class JfDetailClickListener implements View.OnClickListener {
    /**
     * 0 means close, 1 means reload, and anything else means chat.
     */
    public final int action;
    public final JfDetailActivity activity;

    public JfDetailClickListener(JfDetailActivity jfDetailActivity, int i) {
        this.action = i;
        this.activity = jfDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JfDetailActivity jfDetailActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = JfDetailActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jfDetailActivity, "this$0");
                jfDetailActivity.finish();
                return;
            case 1:
                int i2 = JfDetailActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jfDetailActivity, "this$0");
                // Reload only when no request is in flight and no detail has arrived yet. Repeated
                // taps then start no parallel loads and leave an already loaded screen alone.
                if (!jfDetailActivity.loading && jfDetailActivity.goodsDetail == null) {
                    jfDetailActivity.loadData();
                    return;
                }
                return;
            default:
                int i3 = JfDetailActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jfDetailActivity, "this$0");
                // The Chinese label is passed as is to startChat.
                jfDetailActivity.startChat("兑换记录");
                return;
        }
    }
}
