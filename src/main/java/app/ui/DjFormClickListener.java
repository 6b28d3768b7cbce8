/*
 * Handles the two click targets of the DjForm screen: action 0 closes the activity, and any other
 * action validates the form and then starts a save. Validation follows one of two paths, chosen by
 * the activity's kind. The srv path checks provider name, contact person, phone, introduction,
 * categories and regions. Other kinds check the agreement and category, then fields that depend on
 * the wanted value, then price and images. A failed check's message is shown as a toast and stops
 * submission. On success the pending flag is set, the submit button dims, the progress bar appears
 * and a DjSaveTask runs in the activity's lifecycle scope.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwnerKt;
import app.api.AppPrefs;
import app.model.UiHelper;
import app.ui.binding.CityPickerDialog;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import cn.velbedex.ui.DjFormActivity;
import cn.velbedex.ui.LoginActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DjFormClickListener implements View.OnClickListener {
    public final int action;
    public final DjFormActivity activity;

    public DjFormClickListener(DjFormActivity djFormActivity, int i) {
        this.action = i;
        this.activity = djFormActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DjFormActivity djFormActivity = this.activity;
        switch (this.action) {
            case 0:
                List list = DjFormActivity.PRICE_TYPE_OPTIONS;
                Intrinsics.checkNotNullParameter(djFormActivity, "this$0");
                djFormActivity.finish();
                return;
            default:
                List list2 = DjFormActivity.PRICE_TYPE_OPTIONS;
                Intrinsics.checkNotNullParameter(djFormActivity, "this$0");
                // pending is raised just before the save is launched, so later taps return here
                // instead of validating again or starting a second DjSaveTask.
                if (djFormActivity.pending) {
                    return;
                }
                // A logged-out user gets a toast and the login screen, and nothing is validated or
                // saved.
                if (!AppPrefs.isLoggedIn()) {
                    UrlRouter.showToast(djFormActivity, "请先登录");
                    djFormActivity.startActivity(new Intent(djFormActivity, LoginActivity.class));
                    return;
                }
                // Only the exact kind srv takes the provider branch. Any other kind, including
                // null (areEqual returns false), takes the listing branch.
                boolean isSrv = Intrinsics.areEqual(djFormActivity.kind, "srv");
                // Stays empty when every check passes, which the isBlank test after the block
                // relies on to allow submission.
                String str = "";
                // The first failed check leaves its message in str
                validate:
                {
                    if (!isSrv) {
                        // Fails whenever the form carries non-blank agreement text and the entry
                        // is not being edited. The prompt has the agreement title appended to it.
                        if (!StringsKt.isBlank(djFormActivity.form.agreement) && !djFormActivity.isEditing) {
                            str = UiHelper.concatStringBuilder("请先阅读并同意", djFormActivity.form.agreementTitle);
                        } else if (djFormActivity.catPos <= 0) {
                            str = "请选择服务分类";
                        } else {
                            String textOf = DjFormActivity.textOf(djFormActivity.titleInput);
                            String textOf2 = DjFormActivity.textOf(djFormActivity.contentInput);
                            String textOf3 = DjFormActivity.textOf(djFormActivity.contactInput);
                            // wanted 3 uses the service rules (title, contact person, phone,
                            // introduction). Every other wanted value instead needs a region with
                            // values and a positive rid, an address, a contact person, a phone and
                            // details, in that order.
                            if (djFormActivity.wanted != 3) {
                                if (!djFormActivity.region.hasValues() || djFormActivity.region.rid <= 0) {
                                    str = "请选择所在区域";
                                    break validate;
                                }
                                if (StringsKt.isBlank(DjFormActivity.textOf(djFormActivity.addressInput))) {
                                    str = "请填写详细地址";
                                    break validate;
                                }
                                if (StringsKt.isBlank(DjFormActivity.textOf(djFormActivity.contactPersonInput))) {
                                    str = "请填写联系人";
                                    break validate;
                                }
                                if (!DjFormActivity.isValidPhone(textOf3)) {
                                    str = "请填写正确的手机号码";
                                    break validate;
                                }
                                if (StringsKt.isBlank(textOf2)) {
                                    str = "请填写详情";
                                    break validate;
                                }
                            } else {
                                if (StringsKt.isBlank(textOf)) {
                                    str = "请填写服务标题";
                                    break validate;
                                }
                                if (StringsKt.isBlank(DjFormActivity.textOf(djFormActivity.contactPersonInput))) {
                                    str = "请填写联系人";
                                    break validate;
                                }
                                if (!DjFormActivity.isValidPhone(textOf3)) {
                                    str = "请填写正确的手机号码";
                                    break validate;
                                }
                                if (StringsKt.isBlank(textOf2)) {
                                    str = "请填写服务介绍";
                                    break validate;
                                }
                            }
                            // For wanted values other than 3, a title is required only when the
                            // form's isXqTitle is set; wanted 3 already required one above.
                            if (djFormActivity.wanted != 3 && djFormActivity.form.isXqTitle && StringsKt.isBlank(textOf)) {
                                str = "请填写标题";
                            } else {
                                Double parsedPrice = StringsKt.toDoubleOrNull(DjFormActivity.textOf(djFormActivity.priceInput));
                                // Empty or unparsable price text counts as 0.0, so it fails any
                                // positive-price rule. For example, the text abc gives d = 0.0.
                                double d = parsedPrice != null ? parsedPrice.doubleValue() : 0.0d;
                                int i = djFormActivity.wanted;
                                // wanted 1 or 2 with d at or below zero gives the price message.
                                // Otherwise wanted 4 needs a positive unit price and a positive
                                // count; for example, price 5 with blank count text parses the
                                // count to 0 and fails on the count.
                                if ((i != 1 && i != 2) || !(d <= 0.0d)) {
                                    if (i == 4) {
                                        if (d <= 0.0d) {
                                            str = "请填写任务单价";
                                            break validate;
                                        }
                                        Integer parsedCount = StringsKt.toIntOrNull(DjFormActivity.textOf(djFormActivity.numInput));
                                        if ((parsedCount != null ? parsedCount.intValue() : 0) <= 0) {
                                            str = "请填写接单人数";
                                            break validate;
                                        }
                                    }
                                    // wanted 3 passes when either the gallery list or the cover
                                    // list holds at least one image.
                                    if (djFormActivity.wanted == 3 && djFormActivity.galleryImages.isEmpty() && djFormActivity.coverImages.isEmpty()) {
                                        str = "请上传服务图片";
                                    }
                                } else {
                                    str = "请填写价格";
                                }
                            }
                        }
                    } else if (StringsKt.isBlank(DjFormActivity.textOf(djFormActivity.serviceNameInput))) {
                        str = "请填写服务商名称";
                    } else if (StringsKt.isBlank(DjFormActivity.textOf(djFormActivity.contactPersonInput))) {
                        str = "请填写联系人";
                    } else if (!DjFormActivity.isValidPhone(DjFormActivity.textOf(djFormActivity.contactInput))) {
                        str = "请填写正确的手机号码";
                    } else if (StringsKt.isBlank(DjFormActivity.textOf(djFormActivity.contentInput))) {
                        str = "请填写服务商介绍";
                    } else if (djFormActivity.catIds.isEmpty()) {
                        str = "请选择服务范围";
                    } else if (djFormActivity.selectedRegions.isEmpty()) {
                        // An empty region list is accepted only when the form's quanguo flag is
                        // set. In that case str stays empty and submission goes ahead.
                        if (!djFormActivity.form.quanguo) {
                            str = "请选择服务区域";
                        }
                    }
                }
                if (!StringsKt.isBlank(str)) {
                    UrlRouter.showToast(djFormActivity, str);
                    return;
                }
                // The flag is set before any UI change or launch, so a fast second tap is already
                // rejected by the check at the top.
                djFormActivity.pending = true;
                DjFormActivity.Views cityPickerDialog = djFormActivity.binding;
                // binding must be assigned before this click runs; otherwise Kotlin throws its
                // uninitialized-property exception naming b.
                if (cityPickerDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // The busy state dims the submit button to half opacity and shows the progress
                // bar.
                cityPickerDialog.submitButton.setAlpha(0.5f);
                DjFormActivity.Views cityPickerDialog2 = djFormActivity.binding;
                if (cityPickerDialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                ProgressBar progressBar = cityPickerDialog2.djProgress;
                Intrinsics.checkNotNullExpressionValue(progressBar, "djProgress");
                UrlRouter.setVisible(progressBar, true);
                // The save coroutine belongs to the activity's lifecycleScope, so it is cancelled
                // when that lifecycle is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(djFormActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DjSaveTask(djFormActivity).invoke(continuation));
                return;
        }
    }
}
