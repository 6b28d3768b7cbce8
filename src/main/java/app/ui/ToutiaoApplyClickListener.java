/*
 * Click handler for ToutiaoApplyActivity whose step selects the action: 0 closes the screen, 1
 * validates and submits the application, 2 and 3 open the logo image picker, and any other value
 * clears the logo. Submitting reads three trimmed fields, stops with a toast at the first blank
 * one, then sets submitting, disables edgeTop with a busy label and runs ToutiaoApplySubmit in the
 * activity's lifecycle scope. The submitting and uploading flags read here keep a submit from
 * starting during another submit or a logo upload, and keep the picker from opening during an
 * upload.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import app.model.ToutiaoApplyPage;
import app.model.UiHelper;
import app.ui.binding.ShapeModelHolder;
import androidx.activity.result.PickVisualMediaRequest;
import cn.velbedex.ui.ToutiaoApplyActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ToutiaoApplyClickListener implements View.OnClickListener {
    /**
     * 0 finishes, 1 submits, 2 and 3 pick a logo, any other value clears the logo.
     */
    public final int step;
    public final ToutiaoApplyActivity activity;

    public ToutiaoApplyClickListener(ToutiaoApplyActivity toutiaoApplyActivity, int i) {
        this.step = i;
        this.activity = toutiaoApplyActivity;
    }

    @Override
    public final void onClick(View view) {
        ToutiaoApplyActivity toutiaoApplyActivity = this.activity;
        switch (this.step) {
            case 0:
                int i = ToutiaoApplyActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(toutiaoApplyActivity, "this$0");
                toutiaoApplyActivity.finish();
                return;
            case 1:
                int i2 = ToutiaoApplyActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(toutiaoApplyActivity, "this$0");
                ToutiaoApplyPage toutiaoApplyPage = toutiaoApplyActivity.applyInfo;
                // Ignores taps before the apply info has loaded, while a submit is running, or
                // while a logo upload runs.
                if (toutiaoApplyPage == null || toutiaoApplyActivity.submitting || toutiaoApplyActivity.getUploading()) {
                    return;
                }
                ShapeModelHolder shapeModelHolder = toutiaoApplyActivity.binding;
                // A null binding raises Kotlin's uninitialized-property exception instead of a
                // NullPointerException; every later read of binding repeats this check.
                if (shapeModelHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // The three fields are checked in this order below: bottomRightType, then
                // bottomLeftType, then topRightType.
                String trimmedText = UiHelper.trimmedText((EditText) shapeModelHolder.bottomRightType);
                ShapeModelHolder shapeModelHolder2 = toutiaoApplyActivity.binding;
                if (shapeModelHolder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                String trimmedText2 = UiHelper.trimmedText((EditText) shapeModelHolder2.bottomLeftType);
                ShapeModelHolder shapeModelHolder3 = toutiaoApplyActivity.binding;
                if (shapeModelHolder3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                String trimmedText3 = UiHelper.trimmedText((EditText) shapeModelHolder3.topRightType);
                // Only the first blank field gets a toast. Example: first field filled and second
                // blank gives the second field's toast, and nothing is submitted.
                if (StringsKt.isBlank(trimmedText)) {
                    UrlRouter.showToast(toutiaoApplyActivity, "头条号名称必须填写");
                    return;
                }
                if (StringsKt.isBlank(trimmedText2)) {
                    UrlRouter.showToast(toutiaoApplyActivity, "手机号必须填写");
                    return;
                }
                if (StringsKt.isBlank(trimmedText3)) {
                    UrlRouter.showToast(toutiaoApplyActivity, "姓名必须填写");
                    return;
                }
                // Set before the coroutine starts, so a second tap during submission returns at
                // the guard above.
                toutiaoApplyActivity.submitting = true;
                ShapeModelHolder shapeModelHolder4 = toutiaoApplyActivity.binding;
                if (shapeModelHolder4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                ((TextView) shapeModelHolder4.edgeTop).setEnabled(false);
                ShapeModelHolder shapeModelHolder5 = toutiaoApplyActivity.binding;
                if (shapeModelHolder5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                ((TextView) shapeModelHolder5.edgeTop).setText("提交中…");
                // The trimmed values and the page captured above go to ToutiaoApplySubmit. The
                // coroutine runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(toutiaoApplyActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> ToutiaoApplySubmitKt.ToutiaoApplySubmit(trimmedText, trimmedText2, trimmedText3, toutiaoApplyActivity, toutiaoApplyPage, (kotlin.coroutines.Continuation) cont));
                return;
            case 2:
                int i3 = ToutiaoApplyActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(toutiaoApplyActivity, "this$0");
                // The logo picker is not opened while a logo upload runs.
                if (!toutiaoApplyActivity.getUploading()) {
                    // A request built with the builder's default settings, launched through the
                    // activity's logoPicker.
                    PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().build();
                    toutiaoApplyActivity.logoPicker.launch(request);
                    return;
                }
                return;
            case 3:
                int i4 = ToutiaoApplyActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(toutiaoApplyActivity, "this$0");
                // Same as step 2: a second place that opens the logo picker.
                if (!toutiaoApplyActivity.getUploading()) {
                    PickVisualMediaRequest request2 = new PickVisualMediaRequest.Builder().build();
                    toutiaoApplyActivity.logoPicker.launch(request2);
                    return;
                }
                return;
            default:
                int i5 = ToutiaoApplyActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(toutiaoApplyActivity, "this$0");
                // Empties logoUrl, then updateLogo is called for the cleared value. This runs even
                // while an upload is in progress.
                toutiaoApplyActivity.logoUrl = "";
                toutiaoApplyActivity.updateLogo();
                return;
        }
    }
}
