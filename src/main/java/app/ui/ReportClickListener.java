package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import app.api.AppPrefs;
import app.model.ReportForm;
import app.model.UiHelper;
import app.ui.binding.ItemLocalBinding;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.ReportActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles three kinds of click in ReportActivity, chosen by mode: closing the screen, submitting
 * the report, and adding a picture. A submit waits for the report form to load, ignores clicks
 * while busy, and requires a login. It then checks type, content, name, phone and pictures in that
 * order, showing a toast for the first problem found. When all checks pass it marks the activity
 * as submitting, dims the submit control and starts a coroutine with the trimmed content, name and
 * phone. Picking is blocked once the picture count reaches maxPics.
 */
public final class ReportClickListener implements View.OnClickListener {
    /**
     * 0 closes the activity, 1 submits, and any other value opens the picture picker.
     */
    public final int mode;
    public final ReportActivity activity;

    public ReportClickListener(ReportActivity reportActivity, int mode) {
        this.mode = mode;
        this.activity = reportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReportActivity reportActivity = this.activity;
        switch (mode) {
            case 0: {
                kotlin.text.Regex phonePattern = ReportActivity.PHONE_PATTERN;
                Intrinsics.checkNotNullParameter(reportActivity, "this$0");
                reportActivity.finish();
                return;
            }
            case 1: {
                kotlin.text.Regex phonePattern = ReportActivity.PHONE_PATTERN;
                Intrinsics.checkNotNullParameter(reportActivity, "this$0");
                ReportForm form = reportActivity.reportForm;
                // The form drives which fields are required and their labels, so no check can run
                // until it has loaded.
                if (form == null) {
                    UrlRouter.showToast(reportActivity, "举报表单加载中，请稍候");
                    return;
                } else if (reportActivity.submitting || reportActivity.picsDirty > 0) {
                    return;
                } else {
                    if (!AppPrefs.isLoggedIn()) {
                        UrlRouter.showToast(reportActivity, "请先登录后再举报");
                        reportActivity.startActivity(new Intent(reportActivity, LoginActivity.class));
                        return;
                    }
                    ItemLocalBinding itemLocalBinding = reportActivity.binding;
                    if (itemLocalBinding != null) {
                        String trimmedText = UiHelper.trimmedText((EditText) itemLocalBinding.replyList);
                        // Type is checked only when the form marks it required; getValueOr
                        // supplies the label text, with the given fallback when the form has none.
                        if (reportActivity.selectedType.length() == 0 && form.isRequired("type")) {
                            UrlRouter.showToast(reportActivity, "请选择" + form.getValueOr("type", "举报原因"));
                            return;
                        } else if (trimmedText.length() == 0) {
                            UrlRouter.showToast(reportActivity, "请填写" + form.getValueOr("content", "举报内容"));
                            return;
                        } else {
                            ItemLocalBinding itemLocalBinding2 = reportActivity.binding;
                            if (itemLocalBinding2 != null) {
                                String trimmedText2 = UiHelper.trimmedText((EditText) itemLocalBinding2.rzCompany);
                                if (trimmedText2.length() == 0 && form.isRequired("name")) {
                                    UrlRouter.showToast(reportActivity, "请填写" + form.getValueOr("name", "姓名"));
                                    return;
                                }
                                ItemLocalBinding itemLocalBinding3 = reportActivity.binding;
                                if (itemLocalBinding3 != null) {
                                    String trimmedText3 = UiHelper.trimmedText((EditText) itemLocalBinding3.rzPerson);
                                    if (trimmedText3.length() == 0 && form.isRequired("tel")) {
                                        UrlRouter.showToast(reportActivity, "请填写" + form.getValueOr("tel", "手机号"));
                                        return;
                                    } else if (trimmedText3.length() > 0 && !ReportActivity.PHONE_PATTERN.matches(trimmedText3)) {
                                        UrlRouter.showToast(reportActivity, "联系电话格式不正确");
                                        return;
                                    } else if (!reportActivity.picList.isEmpty() || !form.isRequired("pics")) {
                                        // Set before launching so the busy check above rejects
                                        // further taps; the dimmed control shows the submit is in
                                        // progress.
                                        reportActivity.submitting = true;
                                        ItemLocalBinding itemLocalBinding4 = reportActivity.binding;
                                        if (itemLocalBinding4 != null) {
                                            itemLocalBinding4.actComment.setAlpha(0.6f);
                                            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(reportActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> ReportJobKt.reportJob(reportActivity, trimmedText, trimmedText2, trimmedText3, (kotlin.coroutines.Continuation) cont));
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("b");
                                        throw null;
                                    } else {
                                        UrlRouter.showToast(reportActivity, "请上传" + form.getValueOr("pics", "图片信息"));
                                        return;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                }
            }
            default: {
                kotlin.text.Regex phonePattern = ReportActivity.PHONE_PATTERN;
                Intrinsics.checkNotNullParameter(reportActivity, "this$0");
                // With maxPics 3 and three pictures already attached, the picker is not opened and
                // a toast shows the limit.
                if (reportActivity.picList.size() >= reportActivity.maxPics) {
                    UrlRouter.showToast(reportActivity, "最多上传 " + reportActivity.maxPics + " 张图片");
                    return;
                } else {
                    // Opens the system media picker through the registered launcher with a default
                    // request; the result is handled wherever pickLauncher was registered.
                    reportActivity.pickLauncher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder().build());
                    return;
                }
            }
        }
    }
}
