/*
 * Click handler for the HdBmActivity signup screen, with one instance per button chosen by index:
 * 0 closes the screen, 1 and 2 step the quantity down or up by one, and any other index submits.
 * Submission checks, in order: not already submitting, activity data loaded, signup allowed, a
 * ticket chosen, and every required field filled for every copy. The first failed check shows a
 * toast and stops. Only when all checks pass does it mark the activity busy and launch HdBmLoader
 * in the activity's lifecycle scope.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import app.model.HdDetail;
import app.model.HdField;
import app.model.HdTicket;
import app.ui.binding.ActivityHdBmBinding;
import cn.velbedex.ui.HdBmActivity;

import java.util.HashMap;
import java.util.Iterator;

public final class HdSignupClickListener implements View.OnClickListener {
    public final int index;
    public final HdBmActivity activity;

    public HdSignupClickListener(HdBmActivity hdBmActivity, int i) {
        this.index = i;
        this.activity = hdBmActivity;
    }

    @Override public final void onClick(View view) {
        HdBmActivity hdBmActivity = this.activity;
        switch (index) {
            case 0: {
                int i = HdBmActivity.DEFAULT_VALUE;
                hdBmActivity.finish();
                return;
            }
            case 1: {
                int i2 = HdBmActivity.DEFAULT_VALUE;
                hdBmActivity.changeQuantity(-1);
                return;
            }
            case 2: {
                int i3 = HdBmActivity.DEFAULT_VALUE;
                hdBmActivity.changeQuantity(1);
                return;
            }
            default: {
                int i4 = HdBmActivity.DEFAULT_VALUE;
                // Blocks a second submit while one is in progress. The flag is set below, before
                // the loader starts.
                if (hdBmActivity.submitting) {
                    return;
                }
                HdDetail hdDetail = hdBmActivity.activityData;
                // If no detail has loaded yet, the tap does nothing.
                if (hdDetail != null) {
                    if (!hdDetail.can.bookmark) {
                        String str = hdDetail.card.stateText;
                        // A blank stateText falls back to a fixed message, so the toast is never
                        // empty.
                        if (kotlin.text.StringsKt.isBlank(str)) {
                            str = "这场活动暂时不能报名";
                        }
                        UrlRouter.showToast(hdBmActivity, str);
                        return;
                    }
                    HdTicket selectedTicket = hdBmActivity.getSelectedTicket();
                    if (selectedTicket == null) {
                        UrlRouter.showToast(hdBmActivity, "请选择票种");
                        return;
                    }
                    // Find the first required field left blank in any copy
                    int i5 = hdBmActivity.quantity;
                    String str2 = "";
                    int i6 = 0;
                    search:
                    while (true) {
                        // Copies are checked in order from 0 to quantity-1. A quantity of 0 or
                        // less skips the check and leaves str2 empty, so submission goes ahead.
                        if (i6 >= i5) {
                            str2 = "";
                            break;
                        }
                        Iterator<HdField> it = hdDetail.fields.iterator();
                        while (it.hasNext()) {
                            HdField next = it.next();
                            if (next.required) {
                                // getOrNull yields null when formValues holds fewer maps than
                                // quantity, so a missing copy counts as blank. The message uses a
                                // 1-based copy number: with quantity 2 and a required field empty
                                // in formValues[1], it names copy 2.
                                HashMap map = (HashMap) kotlin.collections.CollectionsKt.getOrNull(hdBmActivity.formValues, i6);
                                String str3 = map != null ? (String) map.get(next.id) : null;
                                if (str3 == null || kotlin.text.StringsKt.isBlank(str3)) {
                                    str2 = "请填写第 " + (i6 + 1) + " 份的" + next.label;
                                    break search;
                                }
                            }
                        }
                        i6++;
                    }
                    if (!kotlin.text.StringsKt.isBlank(str2)) {
                        UrlRouter.showToast(hdBmActivity, str2);
                        return;
                    }
                    // The flag, the dimmed count text and the visible progress bar are all set
                    // before the launch.
                    hdBmActivity.submitting = true;
                    ActivityHdBmBinding activityListBinding = hdBmActivity.binding;
                    activityListBinding.countText.setAlpha(0.5f);
                    ActivityHdBmBinding activityListBinding2 = hdBmActivity.binding;
                    ProgressBar progressBar = (ProgressBar) activityListBinding2.progressBar;
                    UrlRouter.setVisible(progressBar, true);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(hdBmActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HdBmLoader(hdBmActivity, selectedTicket, hdDetail, null));
                    return;
                }
                return;
            }
        }
    }
}
