/*
 * Click listener for the resume form: action 0 closes the form, and any other code validates and
 * submits it. Submission checks, in order, that no submit is running, the user is logged in, a
 * name is filled, a gender is chosen, a positive salary is entered, the phone matches the mobile
 * or landline pattern, a region with a positive id is chosen and the intro has at least four
 * characters. The first failed check shows a toast and stops. On success the handler sets the
 * activity's loading flag, dims one bound view, shows the progress bar and launches
 * submitResumeFormJob in the lifecycle scope.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.api.AppPrefs;
import app.filter.PhotoPickerHolder;

import cn.velbedex.ui.LgResumeFormActivity;
import cn.velbedex.ui.LoginActivity;

import java.util.List;
import java.util.regex.Pattern;

public final class ResumeSubmitClickHandler implements View.OnClickListener {
    public final int action;
    public final LgResumeFormActivity activity;

    public ResumeSubmitClickHandler(LgResumeFormActivity lgResumeFormActivity, int i) {
        this.action = i;
        this.activity = lgResumeFormActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LgResumeFormActivity lgResumeFormActivity = this.activity;
        switch (this.action) {
            case 0:
                List genderList = LgResumeFormActivity.genderOptions;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lgResumeFormActivity, "this$0");
                lgResumeFormActivity.finish();
                return;
            default:
                List genders = LgResumeFormActivity.genderOptions;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lgResumeFormActivity, "this$0");
                // Ignores taps while a submit is in flight, since loading is set further down
                // before the job is launched.
                if (lgResumeFormActivity.loading) {
                    return;
                }
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(lgResumeFormActivity, "请先登录");
                    // Without a login, a toast is shown and LoginActivity opens; none of the form
                    // fields are checked.
                    lgResumeFormActivity.startActivity(new Intent(lgResumeFormActivity, LoginActivity.class));
                    return;
                }
                String name = LgResumeFormActivity.readText(lgResumeFormActivity.nameInput);
                Float salary = kotlin.text.StringsKt.toFloatOrNull(LgResumeFormActivity.readText(lgResumeFormActivity.salaryInput));
                // Empty or unparsable salary text becomes 0, which then fails the positive-salary
                // check; "8000.5" parses to 8000.5.
                float floatValue = salary != null ? salary.floatValue() : 0.0f;
                if (kotlin.text.StringsKt.isBlank(name)) {
                    UrlRouter.showToast(lgResumeFormActivity, "请填写姓名");
                    return;
                }
                if (kotlin.text.StringsKt.isBlank(lgResumeFormActivity.gender)) {
                    UrlRouter.showToast(lgResumeFormActivity, "请选择性别");
                    return;
                }
                if (floatValue <= 0.0f) {
                    UrlRouter.showToast(lgResumeFormActivity, "请填写期望薪资");
                    return;
                }
                String phone = LgResumeFormActivity.readText(lgResumeFormActivity.phoneInput);
                // Mobile pattern: a 1, then a digit from 3 to 9, then nine more digits, 11 in all.
                // "13812345678" passes and "12812345678" fails.
                Pattern mobilePattern = Pattern.compile("^1[3-9]\\d{9}$");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mobilePattern, "compile(...)");
                if (!mobilePattern.matcher(phone).matches()) {
                    // Tried only when the mobile pattern fails. It accepts a 3- or 4-digit prefix,
                    // an optional hyphen and then 7 or 8 digits, so "010-12345678" passes.
                    Pattern landlinePattern = Pattern.compile("^([0-9]{3,4})-?[0-9]{7,8}$");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(landlinePattern, "compile(...)");
                    if (!landlinePattern.matcher(phone).matches()) {
                        UrlRouter.showToast(lgResumeFormActivity, "请填写正确的联系电话");
                        return;
                    }
                }
                RegionInfo regionInfo = lgResumeFormActivity.getRegionInfo();
                // A null region counts as id 0 and is rejected along with non-positive ids.
                if ((regionInfo != null ? regionInfo.rid : 0) <= 0) {
                    UrlRouter.showToast(lgResumeFormActivity, "请选择所在地区");
                    return;
                }
                // "abc" is rejected and "abcd" passes, because the length of readText's result
                // must be at least 4.
                if (LgResumeFormActivity.readText(lgResumeFormActivity.introInput).length() < 4) {
                    UrlRouter.showToast(lgResumeFormActivity, "请填写自我介绍");
                    return;
                }
                // The flag is set only after every check has passed, so a failed validation never
                // leaves the form locked.
                lgResumeFormActivity.loading = true;
                PhotoPickerHolder binding = lgResumeFormActivity.binding;
                // binding must be initialised before a submit; otherwise the
                // uninitialized-property exception for "b" is thrown.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                ((TextView) binding.lastKey).setAlpha(0.5f);
                PhotoPickerHolder progressBinding = lgResumeFormActivity.binding;
                if (progressBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                ProgressBar progressBar = (ProgressBar) progressBinding.limit;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "lgProgress");
                UrlRouter.setVisible(progressBar, true);
                // The job receives the activity, the validated name and the parsed salary, and
                // runs in the activity's lifecycle scope.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lgResumeFormActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> SubmitResumeFormJobKt.submitResumeFormJob(lgResumeFormActivity, name, floatValue, (kotlin.coroutines.Continuation) cont));
                return;
        }
    }
}
