/*
 * Dialog click handler that acts on a fixed piece of text for the given activity, choosing the
 * action by kind. Neither action looks at which button or item was pressed.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;

import cn.velbedex.ui.SearchActivity;

public final class SearchOrCopyClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String text;
    public final int kind;

    public SearchOrCopyClickListener(int kind, Activity activity, String text) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    // kind 0 copies the text to the clipboard, otherwise it is searched
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                Activity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$act");
                String str = this.text;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$text");
                // The clipboard service is fetched by its name string. If the result is not a
                // ClipboardManager, nothing is copied and no toast appears.
                Object systemService = activity.getSystemService("clipboard");
                ClipboardManager clipboardManager = null;
                if (systemService instanceof ClipboardManager) {
                    clipboardManager = (ClipboardManager) systemService;
                }
                if (clipboardManager != null) {
                    // The clip is plain text under a fixed label. The confirming toast is shown
                    // only after setPrimaryClip has been called.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("扫一扫", str));
                    UrlRouter.showToast(activity, "已复制到剪贴板");
                    return;
                }
                return;
            }
            default: {
                Activity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$act");
                String str = this.text;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$text");
                // The text is passed unchanged to SearchActivity as the q extra, which starts a
                // new search screen on every tap.
                activity.startActivity(new Intent(activity, (Class<?>) SearchActivity.class).putExtra("q", str));
                return;
            }
        }
    }
}
