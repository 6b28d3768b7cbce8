/*
 * Handles a dialog button press for two unrelated dialogs, picked by kind, and arg and flag mean
 * different things in each. Kind 0 treats arg as an AppInfo and may record its versionCode under
 * update_skip_code in AppPrefs.sp. Any other kind treats arg as a ZpPublishActivity, dismisses the
 * dialog, and either opens WebActivity on one of the job form's links or shows a toast when no
 * link is set.
 */
package app.api;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.velbedex.ui.WebActivity;
import cn.velbedex.ui.ZpPublishActivity;

import kotlin.jvm.internal.Intrinsics;
import app.model.AppInfo;
import app.model.JobPostForm;

import app.ui.UrlRouter;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final boolean flag;
    /**
     * Cast without a check in onClick, so it must be an AppInfo for kind 0 and a ZpPublishActivity
     * for any other kind, or a ClassCastException is thrown.
     */
    public final Object arg;

    public DialogClickHandler(int i, Object obj, boolean z) {
        this.kind = i;
        this.flag = z;
        this.arg = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean z = this.flag;
        Object obj = this.arg;
        switch (this.kind) {
            case 0:
                {
                    AppInfo app = (AppInfo) obj;
                    // Remember the skipped version unless the update is mandatory
                    if (!z) {
                        SharedPreferences prefs = AppPrefs.sp;
                        // AppPrefs.sp must be initialised before this dialog is clicked; when it
                        // is null the listener throws instead of quietly dropping the choice.
                        if (prefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sp");
                            throw null;
                        }
                        prefs.edit().putInt("update_skip_code", app.versionCode).apply();
                    }
                    return;
                }
            default:
                {
                    ZpPublishActivity activity = (ZpPublishActivity) obj;
                    dialogInterface.dismiss();
                    JobPostForm form = activity.jobInfo;
                    String url;
                    // flag chooses which guide link to use. Either one falls back to
                    // webUrl when it is blank.
                    if (z) {
                        url = form.storeUrl;
                        if (kotlin.text.StringsKt.isBlank(url)) {
                            url = activity.jobInfo.webUrl;
                        }
                    } else {
                        url = form.vipUrl;
                        if (kotlin.text.StringsKt.isBlank(url)) {
                            url = activity.jobInfo.webUrl;
                        }
                    }
                    // If both the chosen link and webUrl are blank, no page opens and a toast is
                    // shown. Otherwise WebActivity receives the url, plus a title that depends on
                    // flag, as extras.
                    if (!kotlin.text.StringsKt.isBlank(url)) {
                        String title = z ? "\u767b\u8bb0\u7528\u4eba\u5355\u4f4d" : "\u62db\u8058\u5957\u9910";
                        if (!kotlin.text.StringsKt.isBlank(url)) {
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", title);
                            activity.startActivity(intent);
                        }
                    } else {
                        UrlRouter.toast(activity, "\u6ca1\u6709\u53ef\u7528\u7684\u5f15\u5bfc\u94fe\u63a5");
                    }
                    return;
                }
        }
    }
}
