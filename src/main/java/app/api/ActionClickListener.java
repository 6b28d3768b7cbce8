/*
 * Handles a click in one of two ways, chosen by which constructor built it. Kind 0 closes an
 * update dialog. It then either opens the app's download page or, if no download job is active,
 * shows a non-cancelable progress dialog and launches an ApkDownloadTask in the activity's
 * lifecycle scope, keeping the job in ApiClient.client. Kind 1 adds or removes a business type id
 * in BrandFormActivity.selectedIds, allowing at most three, then redraws the tag chips. The four
 * Object fields hold different types for each kind and are cast back in onClick.
 */
package app.api;

import android.app.Activity;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.model.AppInfo;
import app.model.BrandBusinessType;
import app.model.BrandForm;
import app.model.UpdateInfo;
import app.ui.UrlRouter;

import kotlinx.coroutines.Job;
import cn.velbedex.R;
import cn.velbedex.ui.BrandFormActivity;
import cn.velbedex.ui.FlowLayout;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * The update-dialog constructor sets 0 and the brand-form constructor sets 1; onClick sends
     * any value other than 0 down the brand-form path.
     */
    public final int kind;

    /**
     * For kind 0 it chooses the in-app download over opening the page. For kind 1 it is the tag's
     * current selected state, so a click on a selected tag removes it.
     */
    public final boolean isDownload;

    /**
     * owner, context, data and extra change type with kind, as the two constructors show. onClick
     * casts them back, so passing the wrong types shows up as a ClassCastException on click.
     */
    public final Object context;

    public final Object data;

    public final Object extra;

    public final Object owner;

    public ActionClickListener(AlertDialog call, boolean download, Activity activity, UpdateInfo updateInfo, AppInfo appInfo) {
        this.kind = 0;
        this.owner = call;
        this.isDownload = download;
        this.context = activity;
        this.data = updateInfo;
        this.extra = appInfo;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AlertDialog alertDialog = (AlertDialog) this.owner;
                boolean download = this.isDownload;
                Activity activity = (Activity) this.context;
                UpdateInfo updateInfo = (UpdateInfo) this.data;
                AppInfo appInfo = (AppInfo) this.extra;
                Intrinsics.checkNotNullParameter(activity, "$act");
                Intrinsics.checkNotNullParameter(updateInfo, "$info");
                Intrinsics.checkNotNullParameter(appInfo, "$app");
                // The update dialog closes before either branch, so it also closes when a download
                // is already running and nothing new starts.
                alertDialog.dismiss();
                if (!download) {
                    UrlRouter.openUrl(activity, appInfo.downloadPage);
                    return;
                }
                Job job = ApiClient.client;
                // If ApiClient.client holds a job that is still active, nothing new is started.
                if (job != null && job.isActive()) {
                    return;
                }
                // Cleared before the new download starts; the progress dialog's Cancel button,
                // DialogChoiceListener kind 0, sets it back to true.
                ApiClient.initialized = false;
                // getExternalFilesDir returns null when shared storage is unavailable, and the APK
                // then goes under the cache directory instead.
                File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (externalFilesDir == null) {
                    externalFilesDir = activity.getCacheDir();
                }
                File file = new File(externalFilesDir, "update");
                AppInfo latestApp = updateInfo.app;
                File apkFile = new File(file, androidx.emoji2.text.w_2.g(latestApp.versionCode, "zssq-", ".apk"));
                View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_download, null, false);
                // missingId names the lookup in progress, so the exception below reports the first
                // view not found: if dl_bar exists but dl_text does not, the message names
                // dl_text.
                int missingId = R.id.dl_bar;
                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.dl_bar);
                if (progressBar != null) {
                    missingId = R.id.dl_text;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.dl_text);
                    if (textView != null) {
                        LinearLayout layout = (LinearLayout) inflate;
                        androidx.emoji2.text.MergedBinding binding = new androidx.emoji2.text.MergedBinding(layout, progressBar, textView, 16);
                        textView.setText("准备下载…");
                        com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                        dialogBuilder.setTitle("正在下载 v" + latestApp.versionName);
                        dialogBuilder.setView(layout);
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setNegativeButton("取消", new DialogChoiceListener(0));
                        AlertDialog progressDialog = dialogBuilder.create();
                        progressDialog.show();
                        // Launching needs a lifecycle scope, so for an activity that is not a
                        // LifecycleOwner no job is started.
                        LifecycleOwner lifecycleOwner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
                        if (lifecycleOwner == null) {
                            return;
                        }
                        // Storing the job here makes the isActive check above refuse a second
                        // download while this one runs. lifecycleScope cancels the job when the
                        // activity is destroyed.
                        ApiClient.client = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ApkDownloadTask(apkFile, latestApp, binding, progressDialog, activity).download(cont));
                        return;
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                BrandFormActivity brandFormActivity = (BrandFormActivity) this.owner;
                boolean selected = this.isDownload;
                BrandBusinessType brandBusinessType = (BrandBusinessType) this.context;
                FlowLayout flowLayout = (FlowLayout) this.data;
                BrandForm brandForm = (BrandForm) this.extra;
                int classInit = BrandFormActivity.DEFAULT_SORT;
                Intrinsics.checkNotNullParameter(brandFormActivity, "this$0");
                Intrinsics.checkNotNullParameter(brandBusinessType, "$t");
                Intrinsics.checkNotNullParameter(flowLayout, "$flow");
                Intrinsics.checkNotNullParameter(brandForm, "$f");
                ArrayList arrayList = brandFormActivity.selectedIds;
                int typeId = brandBusinessType.id;
                // Integer.valueOf makes this remove(Object), so id 5 removes the value 5 rather
                // than the element at index 5.
                if (selected) {
                    arrayList.remove(Integer.valueOf(typeId));
                } else {
                    // With three ids already chosen, a new pick only shows a toast and leaves the
                    // list and the chips unchanged.
                    if (arrayList.size() >= 3) {
                        UrlRouter.showToast(brandFormActivity, "最多选择 3 项");
                        return;
                    }
                    arrayList.add(Integer.valueOf(typeId));
                }
                BrandFormActivity.fillTagChips(flowLayout, brandForm, brandFormActivity);
                return;
            }
        }
    }

    public ActionClickListener(boolean selected, BrandFormActivity brandFormActivity, BrandBusinessType brandBusinessType, FlowLayout flowLayout, BrandForm brandForm) {
        this.kind = 1;
        this.isDownload = selected;
        this.owner = brandFormActivity;
        this.context = brandBusinessType;
        this.data = flowLayout;
        this.extra = brandForm;
    }
}
