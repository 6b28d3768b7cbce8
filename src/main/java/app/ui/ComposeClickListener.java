/*
 * Routes taps on the compose screen by an action code fixed at construction: 0 closes the
 * activity, 1 checks and submits the post, 2 opens the image picker, and any other code starts
 * LoadForumTask. Submitting and picking both read the activity's shared submitting and
 * boardsLoaded flags and its picPaths list, so those must hold the current state when a tap
 * arrives.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.model.UiHelper;

import cn.velbedex.ui.ComposeActivity;

public final class ComposeClickListener implements View.OnClickListener {
    public final int action;
    public final ComposeActivity activity;

    public ComposeClickListener(ComposeActivity composeActivity, int n) {
        this.action = n;
        this.activity = composeActivity;
    }

    @Override
    public final void onClick(View view) {
        ComposeActivity composeActivity = this.activity;
        switch (this.action) {
            case 0: {
                composeActivity.finish();
                return;
            }
            case 1: {
                // Submission runs only when neither flag is set; if only submitting is set the tap
                // does nothing, so a second tap cannot launch a second PublishTask.
                if (!composeActivity.submitting && !composeActivity.boardsLoaded) {
                    String title = UiHelper.trimmedText(composeActivity.b.getTitleText());
                    String content = UiHelper.trimmedText(composeActivity.b.getPriceText());
                    // Checks run in order: title under 2 chars, then content under 4 chars with no
                    // pictures, then forumId not positive; the first failure shows its toast and
                    // nothing is sent. Example: title "ab", empty content and one picture pass the
                    // first two checks.
                    if (title.length() < 2) {
                        UrlRouter.showToast(composeActivity, "\u6807\u9898\u81f3\u5c11 2 \u4e2a\u5b57");
                    } else if (content.length() < 4 && composeActivity.picPaths.isEmpty()) {
                        UrlRouter.showToast(composeActivity, "\u6b63\u6587\u81f3\u5c11 4 \u4e2a\u5b57\u6216\u6dfb\u52a0\u56fe\u7247");
                    } else if (composeActivity.forumId <= 0) {
                        UrlRouter.showToast(composeActivity, "\u8bf7\u9009\u62e9\u53d1\u5e03\u7248\u5757");
                    } else {
                        // Set before the launch so taps while PublishTask runs fall into the
                        // branch above that ignores them.
                        composeActivity.submitting = true;
                        ((TextView) composeActivity.b.btnSubmit).setText("\u53d1\u5e03\u4e2d\u2026");
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(composeActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new PublishTask(composeActivity, title, content, null));
                    }
                } else if (composeActivity.boardsLoaded) {
                    UrlRouter.showToast(composeActivity, "\u56fe\u7247\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7a0d\u5019");
                }
                return;
            }
            case 2: {
                if (composeActivity.boardsLoaded) {
                    UrlRouter.showToast(composeActivity, "\u56fe\u7247\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7a0d\u5019");
                } else if (composeActivity.picPaths.size() >= 9) {
                    UrlRouter.showToast(composeActivity, "\u6700\u591a\u6dfb\u52a0 9 \u5f20\u56fe\u7247");
                } else {
                    androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder().build();
                    composeActivity.pickImages.launch(request);
                }
                return;
            }
            default: {
                // Any action other than 0, 1 or 2 lands here and loads forums in the activity's
                // lifecycle scope.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(composeActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadForumTask(composeActivity, null));
                return;
            }
        }
    }
}
