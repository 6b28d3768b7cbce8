/*
 * Handles clicks on WxqPostActivity, with the mode fixed at construction picking the action: 0
 * closes the screen, 1 opens the system media picker, and any other value publishes. Publishing
 * first checks for a pending payment, then validates the name field and category before starting
 * the publish coroutine.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import app.model.UiHelper;

import cn.velbedex.ui.WxqPostActivity;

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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                int defaultId2 = WxqPostActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Built with builder defaults; the picked result goes to whatever callback
                // pickImageLauncher was registered with.
                androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder().build();
                activity.pickImageLauncher.launch(request);
                return;
            default:
                int defaultId_11 = WxqPostActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // A pending payment is finished before a new post is published
                if (activity.pendingPayId > 0 && !kotlin.text.StringsKt.isBlank(activity.pendingPayOrder)) {
                    String name = activity.pendingPayOrder;
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new PublishPaymentTask(activity, name).run((kotlin.coroutines.Continuation) cont));
                    return;
                }
                EditText input = activity.nameInput;
                if (input == null) {
                    // nameInput must be set before this listener runs; otherwise this throws.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etTitle");
                    throw null;
                }
                String name = UiHelper.trimmedText(input);
                // Checks run in order, so a blank name is reported before a missing category, and
                // either stops the publish.
                if (kotlin.text.StringsKt.isBlank(name)) {
                    UrlRouter.showToast(activity, "请填写群名称");
                    return;
                } else if (activity.provinceCode <= 0) {
                    UrlRouter.showToast(activity, "请选择群分类");
                    return;
                }
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> PublishPostCoroutineKt.publishPost(activity, name, (kotlin.coroutines.Continuation) cont));
                return;
        }
    }
}
