/*
 * Handles two buttons of the job posting screen: mode 0 closes the activity, and any other mode
 * validates the form and submits it. Validation runs in a fixed order and stops at the first
 * failing rule with a toast. Only when every rule passes does it set pendingUpload, dim the submit
 * label, show the progress bar and launch zpSubmit on the activity's lifecycle scope.
 * pendingUpload is shared state on the activity and makes later taps do nothing while it stays
 * true.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.api.AppPrefs;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.ZpPublishActivity;
import app.filter.PhotoPickerHolder;
import kotlin.jvm.internal.Intrinsics;
import app.model.JobPostForm;

public final class PublishClickListener implements View.OnClickListener {
    /**
     * 0 closes the page; any other value runs the submit path.
     */
    public final int mode;
    public final ZpPublishActivity page;

    public PublishClickListener(ZpPublishActivity zpPublishActivity, int i) {
        this.mode = i;
        this.page = zpPublishActivity;
    }

    @Override
    public final void onClick(View view) {
        ZpPublishActivity activity = this.page;
        switch (this.mode) {
            case 0:
                int i = ZpPublishActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                int i2 = ZpPublishActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Taps are ignored while pendingUpload is true. Nothing in this listener clears
                // it, so the flag must be reset elsewhere before the form can be submitted again.
                if (!activity.pendingUpload) {
                    if (!AppPrefs.isLoggedIn()) {
                        UrlRouter.showToast(activity, "请先登录");
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    // canPost is checked before any field, so a user who may not post sees the
                    // dialog even when every field is empty.
                    if (!activity.jobInfo.canPost) {
                        activity.showCannotPublishDialog();
                        return;
                    } else if (kotlin.text.StringsKt.isBlank(ZpPublishActivity.getTrimmedText(activity.getEtTitle()))) {
                        UrlRouter.showToast(activity, "职位名称必须填写");
                        return;
                    } else {
                        // The two branches require different fields. When wanted is 2, the salary
                        // must parse as a float above zero and ptJobTypeId must be set; otherwise
                        // posId and payType must both be above zero.
                        boolean z = activity.jobInfo.wanted == 2;
                        if (z) {
                            Float floatOrNull = kotlin.text.StringsKt.toFloatOrNull(ZpPublishActivity.getTrimmedText(activity.getEtSalary()));
                            // Unparseable text counts as 0. For example "abc" and "0" both fail,
                            // while "15.5" passes.
                            if ((floatOrNull != null ? floatOrNull.floatValue() : 0.0f) <= 0.0f) {
                                UrlRouter.showToast(activity, "薪资待遇必须填写");
                                return;
                            } else if (activity.ptJobTypeId <= 0) {
                                UrlRouter.showToast(activity, "招聘职位必须选择");
                                return;
                            }
                        } else if (activity.posId <= 0) {
                            UrlRouter.showToast(activity, "招聘职位必须选择");
                            return;
                        } else if (activity.payType <= 0) {
                            UrlRouter.showToast(activity, "薪资待遇必须选择");
                            return;
                        }
                        RegionInfo region = activity.area;
                        // Most specific region level that is set
                        int i3;
                        // Takes the deepest region id that is positive. For example, subsubrid 0,
                        // subrid 12 and rid 3 give 12. A null area gives 0, which fails the next
                        // check.
                        if (region == null) {
                            i3 = 0;
                        } else {
                            i3 = region.subsubrid;
                            if (i3 <= 0) {
                                i3 = region.subrid;
                                if (i3 <= 0) {
                                    i3 = region.rid;
                                }
                            }
                        }
                        if (i3 <= 0) {
                            UrlRouter.showToast(activity, "工作区域必须选择");
                        } else if (kotlin.text.StringsKt.isBlank(ZpPublishActivity.getTrimmedText(activity.getEtContact()))) {
                            UrlRouter.showToast(activity, "联系人必须填写");
                        } else {
                            // The trimmed mobile number is kept in a variable because it is passed
                            // on to zpSubmit after validation.
                            String trimmedText = ZpPublishActivity.getTrimmedText(activity.getEtMobile());
                            if (!ZpPublishActivity.isValidPhone(trimmedText)) {
                                UrlRouter.showToast(activity, "请填写正确的联系电话");
                            } else if (ZpPublishActivity.getTrimmedText(activity.getEtContent()).length() < 5) {
                                UrlRouter.showToast(activity, "请填写详细职位描述，不少于5个字");
                            } else {
                                String landline = ZpPublishActivity.getTrimmedText(activity.getEtZuoji());
                                // The landline goes through the same isValidPhone check as the
                                // contact phone, but only when StringsKt.isBlank returns false for it.
                                if (!kotlin.text.StringsKt.isBlank(landline) && !ZpPublishActivity.isValidPhone(landline)) {
                                    UrlRouter.showToast(activity, "座机号码不正确");
                                    return;
                                }
                                JobPostForm form = activity.jobInfo;
                                // A store is required only when the form binds to a store and the
                                // poster is not its own company. In that case storeId must be
                                // positive.
                                if (form.bindStore && !form.ownCompany && activity.storeId <= 0) {
                                    UrlRouter.showToast(activity, "请选择用人单位");
                                    return;
                                }
                                // Set before any view work or the launch, so a second tap during
                                // submission stops at the pendingUpload check.
                                activity.pendingUpload = true;
                                PhotoPickerHolder holder = activity.binding;
                                // An unset binding throws Kotlin's uninitialized-property
                                // exception naming "b" instead of returning.
                                if (holder == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                                ((TextView) holder.lastKey).setAlpha(0.5f);
                                PhotoPickerHolder holder2 = activity.binding;
                                if (holder2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                                // The binding's limit view serves as the progress bar, and it is
                                // shown while the submit runs.
                                ProgressBar progressBar = (ProgressBar) holder2.limit;
                                Intrinsics.checkNotNullExpressionValue(progressBar, "lgProgress");
                                UrlRouter.setVisible(progressBar, true);
                                // Runs zpSubmit in the activity's lifecycleScope, so the coroutine
                                // is cancelled when the activity is destroyed. It receives the
                                // activity and the validated mobile number.
                                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> ZpSubmitCoroutineKt.zpSubmit(activity, trimmedText, (kotlin.coroutines.Continuation) cont));
                            }
                        }
                    }
                }
                return;
        }
    }
}
