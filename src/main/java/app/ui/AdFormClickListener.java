/*
 * Handles clicks on the ad form screen, and the kind chosen when the listener is built decides the
 * action: kind 0 closes the activity, and every other kind checks the form and submits it. The
 * checks read the selected slot, the title, the image, the link and the day count from the
 * activity and its binding, in that order. The first check that fails shows a toast and stops.
 * When all of them pass, the activity's submitting flag is set and an AdFormSubmitter coroutine
 * starts, so further taps do nothing while that flag stays true.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.filter.PhotoPickerHolder;
import app.model.UiHelper;
import cn.velbedex.databinding.ActivityAdFormBinding;
import cn.velbedex.ui.AdFormActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public final class AdFormClickListener implements View.OnClickListener {
    /**
     * 0 closes the screen; any other value runs the submit path.
     */
    public final int kind;
    public final AdFormActivity activity;

    public AdFormClickListener(AdFormActivity adFormActivity, int kind) {
        this.kind = kind;
        this.activity = adFormActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Activity host = this.activity;
                host.finish();
                return;
            }
            default: {
                AdFormActivity form = this.activity;
                if (!form.submitting) {
                    // The slot is checked first because it supplies the max_days limit used
                    // further down.
                    JSONObject slot = form.findSelectedSlot();
                    if (slot == null) {
                        UrlRouter.showToast(form, "请先选择广告位");
                    } else {
                        ActivityAdFormBinding binding = form.binding;
                        String title = UiHelper.trimmedText((EditText) binding.top);
                        if (kotlin.text.StringsKt.isBlank(title)) {
                            UrlRouter.showToast(form, "请填写广告名称");
                        } else {
                            PhotoPickerHolder pics = form.picPicker;
                            // Only the first picked path is used; an empty pick list gives null,
                            // which becomes an empty string.
                            String image = (String) kotlin.collections.CollectionsKt.firstOrNull((ArrayList) pics.paths);
                            if (image == null) {
                                image = "";
                            }
                            // fall back to the typed image address when nothing was uploaded
                            if (kotlin.text.StringsKt.isBlank(image)) {
                                ActivityAdFormBinding imageBinding = form.binding;
                                image = UiHelper.trimmedText((EditText) imageBinding.name);
                            }
                            if (kotlin.text.StringsKt.isBlank(image)) {
                                UrlRouter.showToast(form, "请上传素材图片或填写图片地址");
                            } else {
                                ActivityAdFormBinding linkBinding = form.binding;
                                String link = UiHelper.trimmedText((EditText) linkBinding.rec);
                                if (!kotlin.text.StringsKt.isBlank(link) && !kotlin.text.StringsKt.startsWith(link, "http://", false)
                                        && !kotlin.text.StringsKt.startsWith(link, "https://", false)) {
                                    UrlRouter.showToast(form, "跳转地址请填写完整网址（https://…）");
                                } else {
                                    // A slot without max_days allows 30 days; values below 1 are
                                    // raised to 1, so a slot with max_days 0 accepts only 1 day.
                                    int maxDays = slot.optInt("max_days", 30);
                                    if (maxDays < 1) {
                                        maxDays = 1;
                                    }
                                    ActivityAdFormBinding daysBinding = form.binding;
                                    // Text that is not an integer after trimming counts as 0 and
                                    // fails the range check; with a max of 30, "7" passes and "45"
                                    // does not.
                                    Integer parsed = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.trim(((EditText) daysBinding.meta).getText().toString())
                                            .toString());
                                    int days;
                                    if (parsed != null) {
                                        days = parsed;
                                    } else {
                                        days = 0;
                                    }
                                    if (days >= 1 && days <= maxDays) {
                                        // The flag and the button text are set before the launch,
                                        // so the guard at the top blocks further taps at once.
                                        form.submitting = true;
                                        ActivityAdFormBinding submitBinding = form.binding;
                                        ((TextView) submitBinding.area).setText("提交中…");
                                        // lifecycleScope cancels the coroutine when the activity
                                        // is destroyed.
                                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(form), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                                new AdFormSubmitter(form, title, image, link, days, null));
                                    } else {
                                        UrlRouter.showToast(form, "投放天数需在 1~" + maxDays + " 天之间");
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
