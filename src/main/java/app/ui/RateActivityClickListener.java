/*
 * Handles three buttons on the rating screen by mode. Mode 0 closes the screen, mode 1 opens the
 * image picker while there is room for more pictures, and any other mode submits the rating after
 * its checks, in the activity's lifecycle scope.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import cn.velbedex.ui.DjRateActivity;

import app.model.UiHelper;
import app.ui.binding.JobItemBinding;

public final class RateActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final DjRateActivity activity;

    public RateActivityClickListener(DjRateActivity djRateActivity, int i) {
        this.mode = i;
        this.activity = djRateActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DjRateActivity djRateActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = DjRateActivity.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djRateActivity, "this$0");
                djRateActivity.finish();
                break;
            case 1:
                int i2 = DjRateActivity.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djRateActivity, "this$0");
                int size = djRateActivity.picPaths.size();
                int i3 = djRateActivity.rateState.maxPics;
                // Stops once the count reaches maxPics: with a limit of 9 and 9 paths, a toast
                // names the limit and no picker opens.
                if (size >= i3) {
                    UrlRouter.showToast(djRateActivity, "最多上传 " + i3 + " 张图片");
                } else {
                    // The picker takes a MIME type, as the add-picture tile launches it.
                    String request = "image/*";
                    djRateActivity.picPicker.launch(request);
                }
                break;
            default:
                int i4 = DjRateActivity.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djRateActivity, "this$0");
                // While a submit is in flight, further taps do nothing.
                if (!djRateActivity.submitting) {
                    // Index 1 of stars must be above 0; otherwise a toast asks for that score and
                    // nothing is sent.
                    if (djRateActivity.stars[1] <= 0) {
                        UrlRouter.showToast(djRateActivity, "请给总评分打分");
                        break;
                    } else {
                        JobItemBinding jobItemBinding = djRateActivity.binding;
                        if (jobItemBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        // The review text is read from the binding's title field as an EditText.
                        String content = UiHelper.trimmedText((EditText) jobItemBinding.title);
                        // The text is trimmed before it is counted, so one character padded with
                        // spaces still fails the 2-character minimum.
                        if (content.length() < 2) {
                            UrlRouter.showToast(djRateActivity, "评价内容至少 2 个字");
                            break;
                        } else {
                            // The flag is set before the launch, so a second tap during the
                            // request is ignored.
                            djRateActivity.submitting = true;
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(djRateActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> RateSubmitterKt.submitRating(djRateActivity, content, (kotlin.coroutines.Continuation) cont));
                            break;
                        }
                    }
                }
                break;
        }
    }
}
