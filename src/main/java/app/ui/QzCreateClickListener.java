/*
 * Handles two buttons on the circle creation screen: action 0 closes the screen, and any other
 * action validates the form and starts submission. The name is read from bottomView and the
 * introduction from topView of the activity's binding, both trimmed, and the first failing check
 * shows a toast and stops. On success the activity's submitting flag is set, progress text is
 * shown and circleCreateTask is launched in the activity's lifecycle scope with the two strings.
 * While submitting stays true, further submit clicks do nothing.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import app.model.UiHelper;
import app.ui.binding.SqPageBinding;
import cn.velbedex.ui.QzCreateActivity;
import kotlin.jvm.internal.Intrinsics;

public final class QzCreateClickListener implements View.OnClickListener {
    public final int action;
    public final QzCreateActivity activity;

    public QzCreateClickListener(QzCreateActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QzCreateActivity qzCreateActivity = this.activity;
        switch (action) {
            case 0:
                int i = QzCreateActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(qzCreateActivity, "this$0");
                qzCreateActivity.finish();
                return;
            default:
                int i2 = QzCreateActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(qzCreateActivity, "this$0");
                // Blocks a second submission while one is in flight.
                if (!qzCreateActivity.submitting) {
                    SqPageBinding sqPageBinding = qzCreateActivity.binding;
                    // A missing binding throws Kotlin's uninitialized-property error for the
                    // property named b instead of a plain NullPointerException.
                    if (sqPageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    String trimmedText = UiHelper.trimmedText((EditText) sqPageBinding.bottomView);
                    // The trimmed name must be 2 to 20 characters inclusive: ab passes, a single
                    // character or 21 characters fails.
                    if (trimmedText.length() < 2) {
                        UrlRouter.showToast(qzCreateActivity, "圈子名称至少 2 个字");
                        return;
                    } else if (trimmedText.length() > 20) {
                        UrlRouter.showToast(qzCreateActivity, "圈子名称不能超过 20 个字");
                        return;
                    } else {
                        SqPageBinding sqPageBinding2 = qzCreateActivity.binding;
                        if (sqPageBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        String trimmedText2 = UiHelper.trimmedText((EditText) sqPageBinding2.topView);
                        // The introduction needs at least 4 trimmed characters; no upper limit is
                        // checked here.
                        if (trimmedText2.length() < 4) {
                            UrlRouter.showToast(qzCreateActivity, "请写几句圈子简介");
                            return;
                        }
                        // The flag is set before the coroutine starts, so a tap during the request
                        // returns at the guard above.
                        qzCreateActivity.submitting = true;
                        SqPageBinding sqPageBinding3 = qzCreateActivity.binding;
                        if (sqPageBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        sqPageBinding3.emptyView.setText("提交中…");
                        // The coroutine gets the strings validated here, so edits made after the
                        // tap do not change what is sent.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(qzCreateActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> CircleCreateTaskKt.circleCreateTask(trimmedText, trimmedText2, qzCreateActivity, (kotlin.coroutines.Continuation) cont));
                        return;
                    }
                }
                return;
        }
    }
}
