package app.ui;

import android.view.View;
import android.widget.EditText;

import app.model.UiHelper;

import cn.velbedex.ui.WxqPostActivity;

/**
 * Handles three buttons, selected by mode. 0 closes the screen, 1 launches the image picker, and
 * any other value publishes.
 */
public final class PostClickListener implements View.OnClickListener {

    public final int mode;
    public final WxqPostActivity activity;

    public PostClickListener(WxqPostActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WxqPostActivity activity = this.activity;
        switch (mode) {
            case 0:
                int defaultId = WxqPostActivity.DEFAULT_ID;
                t4.g_2.e(activity, "this$0");
                activity.finish();
                return;
            case 1:
                int defaultId2 = WxqPostActivity.DEFAULT_ID;
                t4.g_2.e(activity, "this$0");
                c.k_2 request = a2.b_2.b();
                activity.pickImageLauncher.a(request);
                return;
            default:
                int defaultId_11 = WxqPostActivity.DEFAULT_ID;
                t4.g_2.e(activity, "this$0");
                // A pending payment is finished before a new post is published
                if (activity.pendingPayId > 0 && !b5.t_2.Y(activity.pendingPayOrder)) {
                    String name = activity.pendingPayOrder;
                    c5.w_2.k(androidx.lifecycle.n0_2.c(activity), null, new PublishPaymentTask(activity, name, null), 3);
                    return;
                }
                EditText input = activity.nameInput;
                // A null nameInput ends the click with an exception and publishes nothing.
                if (input == null) {
                    t4.g_2.g("etTitle");
                    throw null;
                }
                String name = UiHelper.trimmedText(input);
                // Checks run in order, so one click shows at most one toast. The name must be
                // non-blank, and then provinceCode must be positive.
                if (b5.t_2.Y(name)) {
                    UrlRouter.showToast(activity, "请填写群名称");
                    return;
                } else if (activity.provinceCode <= 0) {
                    UrlRouter.showToast(activity, "请选择群分类");
                    return;
                }
                c5.w_2.k(androidx.lifecycle.n0_2.c(activity), null, new PublishPostCoroutine(activity, name, null), 3);
                return;
        }
    }
}
