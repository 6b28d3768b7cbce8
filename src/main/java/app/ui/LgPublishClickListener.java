/*
 * Handles the back and submit buttons of the Lg publish form. Action 0 closes the screen. Any
 * other value first checks login. It then validates the form fields in a fixed order and stops at
 * the first failure with a toast. When all checks pass, it sets the submitting flag, dims a view,
 * shows a progress bar and launches LogisticsPublishTask on the activity's lifecycle scope with
 * the title and parsed wage.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.api.AppPrefs;

import cn.velbedex.ui.LgPublishActivity;
import cn.velbedex.ui.LoginActivity;

import java.util.List;
import java.util.regex.Pattern;

public final class LgPublishClickListener implements View.OnClickListener {
    /**
     * 0 is back; any other value is submit.
     */
    public final int action;
    public final LgPublishActivity activity;

    public LgPublishClickListener(LgPublishActivity lgPublishActivity, int i) {
        this.action = i;
        this.activity = lgPublishActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LgPublishActivity lgPublishActivity = this.activity;
        switch (this.action) {
            case 0:
                List list = LgPublishActivity.sexOptions;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lgPublishActivity, "this$0");
                lgPublishActivity.finish();
                return;
            default:
                List list2 = LgPublishActivity.sexOptions;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lgPublishActivity, "this$0");
                // While submitting is true every submit tap is ignored, so one form can't be sent
                // twice in parallel.
                if (!lgPublishActivity.submitting) {
                    // Users who are not logged in get a toast and the login screen, and none of
                    // the fields are checked.
                    if (!AppPrefs.isLoggedIn()) {
                        UrlRouter.showToast(lgPublishActivity, "请先登录");
                        lgPublishActivity.startActivity(new Intent(lgPublishActivity, LoginActivity.class));
                        return;
                    }
                    String readText = LgPublishActivity.readText(lgPublishActivity.titleEdit);
                    // Parsing is lenient: empty or non-numeric text gives null, which becomes 0.0
                    // and then fails the wage check. For example, "abc" → 0.0 → "请填写工价".
                    Float W = kotlin.text.StringsKt.toFloatOrNull(LgPublishActivity.readText(lgPublishActivity.salaryEdit));
                    float floatValue = W != null ? W.floatValue() : 0.0f;
                    // The checks run in order: title length at least 4, positive category id,
                    // positive wage, positive region id, non-blank contact, valid phone,
                    // description length at least 4. Only the first failure is shown.
                    if (readText.length() < 4) {
                        UrlRouter.showToast(lgPublishActivity, "标题太短，请写清招工内容");
                        return;
                    } else if (lgPublishActivity.categoryId <= 0) {
                        UrlRouter.showToast(lgPublishActivity, "请选择零工类型");
                        return;
                    } else if (floatValue <= 0.0f) {
                        UrlRouter.showToast(lgPublishActivity, "请填写工价");
                        return;
                    } else {
                        RegionInfo areaInfo = lgPublishActivity.region;
                        // A region that was never chosen counts as id 0 and fails like an invalid
                        // one.
                        if ((areaInfo != null ? areaInfo.rid : 0) <= 0) {
                            UrlRouter.showToast(lgPublishActivity, "请选择工作地区");
                            return;
                        } else if (kotlin.text.StringsKt.isBlank(LgPublishActivity.readText(lgPublishActivity.contactNameEdit))) {
                            UrlRouter.showToast(lgPublishActivity, "请填写联系人");
                            return;
                        } else {
                            String readText2 = LgPublishActivity.readText(lgPublishActivity.phoneEdit);
                            // First tries an 11-digit mobile number: 1, then 3–9, then nine
                            // digits, e.g. 13812345678 passes.
                            Pattern compile = Pattern.compile("^1[3-9]\\d{9}$");
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                            if (!compile.matcher(readText2).matches()) {
                                // Then tries a landline: a 3–4 digit area code, an optional hyphen
                                // and 7–8 digits. So 010-12345678 and 075512345678 both pass.
                                // Failing both patterns rejects the number.
                                Pattern compile2 = Pattern.compile("^([0-9]{3,4})-?[0-9]{7,8}$");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                                if (!compile2.matcher(readText2).matches()) {
                                    UrlRouter.showToast(lgPublishActivity, "请填写正确的联系电话");
                                    return;
                                }
                            }
                            if (LgPublishActivity.readText(lgPublishActivity.contentEdit).length() < 4) {
                                UrlRouter.showToast(lgPublishActivity, "请填写职位描述");
                                return;
                            }
                            // The flag is set before the UI changes and the launch, so a tap
                            // arriving during this work hits the guard above.
                            lgPublishActivity.submitting = true;
                            app.filter.PhotoPickerHolder binding = lgPublishActivity.b;
                            // b is a lateinit view binding; if it has not been assigned yet, this
                            // throws instead of continuing.
                            if (binding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                            ((TextView) binding.lastKey).setAlpha(0.5f);
                            app.filter.PhotoPickerHolder binding2 = lgPublishActivity.b;
                            if (binding2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                            ProgressBar progressBar = (ProgressBar) binding2.limit;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "lgProgress");
                            UrlRouter.setVisible(progressBar, true);
                            // lifecycleScope cancels the task when the activity is destroyed. Only
                            // the title and wage are passed in, already read and parsed.
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lgPublishActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LogisticsPublishTask(lgPublishActivity, readText, floatValue, null));
                            return;
                        }
                    }
                } else {
                    return;
                }
        }
    }
}
