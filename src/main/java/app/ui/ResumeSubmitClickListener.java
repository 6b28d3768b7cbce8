/*
 * Handles two buttons of the resume form in ZpResumeActivity: kind 0 finishes the activity, and
 * any other kind checks the form and starts a submission. The checks run in a fixed order and stop
 * at the first failure with a toast: login, name, sex, salary, phone, area, then three text fields
 * of at least five characters. The dirty flag is set just before the ResumeSubmitJob coroutine
 * launches, and while it is true any further click returns without doing anything.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.api.AppPrefs;

import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.ZpResumeActivity;

import kotlin.text.StringsKt;
public final class ResumeSubmitClickListener implements View.OnClickListener {
    public final int $kind;
    public final ZpResumeActivity activity;

    public ResumeSubmitClickListener(ZpResumeActivity activity, int kind) {
        this.$kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ZpResumeActivity activity = this.activity;
        switch ($kind) {
            case 0:
                activity.finish();
                return;
            default:
                // A set dirty flag ends the click with no toast. It is set right before the launch
                // below, so a second tap during submission is ignored.
                if (!activity.getDirty()) {
                    // When the user is not logged in, the click shows a toast and opens
                    // LoginActivity, and no field is checked.
                    if (!AppPrefs.isLoggedIn()) {
                        UrlRouter.showToast(activity, "\u8bf7\u5148\u767b\u5f55");
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    } else if (StringsKt.isBlank(ZpResumeActivity.textOf(activity.nameInput))) {
                        UrlRouter.showToast(activity, "\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
                    } else if (StringsKt.isBlank(activity.sex)) {
                        UrlRouter.showToast(activity, "\u6027\u522b\u5fc5\u987b\u9009\u62e9");
                    } else if (activity.salary <= 0) {
                        UrlRouter.showToast(activity, "\u85aa\u8d44\u5fc5\u987b\u9009\u62e9");
                    } else if (StringsKt.isBlank(ZpResumeActivity.textOf(activity.getTelInput()))) {
                        UrlRouter.showToast(activity, "\u8054\u7cfb\u7535\u8bdd\u5fc5\u987b\u586b\u5199");
                    } else {
                        // Use the most specific area level that is set
                        RegionInfo area = activity.cityInfo;
                        int areaId;
                        // Example: subsubrid 0, subrid 12 and rid 3 give 12. With all three at 0
                        // or below, or with no cityInfo, areaId stays 0 and the next check fails.
                        if (area == null) {
                            areaId = 0;
                        } else {
                            areaId = area.subsubrid;
                            if (areaId <= 0) {
                                areaId = area.subrid;
                                if (areaId <= 0) {
                                    areaId = area.rid;
                                }
                            }
                        }
                        if (areaId <= 0) {
                            UrlRouter.showToast(activity, "\u5730\u533a\u5fc5\u987b\u9009\u62e9");
                        } else if (ZpResumeActivity.textOf(activity.getWorkExpInput()).length() < 5) {
                            UrlRouter.showToast(activity, "\u5de5\u4f5c\u7ecf\u5386\u5fc5\u987b\u586b\u5199");
                        } else if (ZpResumeActivity.textOf(activity.getEduExpInput()).length() < 5) {
                            UrlRouter.showToast(activity, "\u6559\u80b2\u7ecf\u5386\u5fc5\u987b\u586b\u5199");
                        } else if (ZpResumeActivity.textOf(activity.introInput).length() < 5) {
                            UrlRouter.showToast(activity, "\u81ea\u6211\u63cf\u8ff0\u5fc5\u987b\u586b\u5199");
                        } else {
                            // The flag is set before launching so that repeated taps don't start a
                            // second job. The button is dimmed to half alpha and the progress bar
                            // shown as feedback.
                            activity.setDirty(true);
                            ((TextView) activity.binding.getBtnPost()).setAlpha(0.5F);
                            ProgressBar progress = (ProgressBar) activity.binding.getLgProgress();
                            UrlRouter.setVisible(progress, true);
                            // Runs ResumeSubmitJob in the activity's lifecycle scope with the
                            // default context and start mode, so the job is tied to the activity's
                            // lifecycle.
                            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ResumeSubmitJob(activity).invoke((kotlin.coroutines.Continuation) cont));
                        }
                    }
                }
                return;
        }
    }
}
