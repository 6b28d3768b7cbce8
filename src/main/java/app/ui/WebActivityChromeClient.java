/*
 * Connects a WebView's progress, title and file-chooser callbacks to the hosting WebActivity.
 * Progress updates a bar only when the activity's settings enable it. The page title fills the
 * toolbar only when the activity has no title of its own. File requests open a system chooser
 * through the activity's pickFileLauncher, and the WebView's callback is kept in the activity's
 * shared filePathCallback field.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.ToolbarBinding;
import cn.velbedex.ui.WebActivity;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.WebViewBinding;

public final class WebActivityChromeClient extends WebChromeClient {
    public final WebActivity activity;

    public WebActivityChromeClient(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        WebActivity webActivity = this.activity;
        // When the progress setting is off, progress events change nothing.
        if (webActivity.settings.progress) {
            WebViewBinding webViewBinding = webActivity.binding;
            if (webViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((ProgressBar) webViewBinding.webProgress).setProgress(i);
            WebViewBinding webViewBinding2 = webActivity.binding;
            if (webViewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ProgressBar progressBar = (ProgressBar) webViewBinding2.webProgress;
            Intrinsics.checkNotNullExpressionValue(progressBar, "webProgress");
            // The bar stays visible below 100 and hides at 100. For example, 40 shows it and 100
            // hides it.
            UrlRouter.setVisible(progressBar, i < 100);
        }
    }

    @Override
    // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String str) {
        String str2 = str;
        WebActivity webActivity = this.activity;
        // The page title reaches the toolbar only if the activity has no title of its own, titles
        // are enabled, and the page title is non-null and passes the StringsKt.isBlank check.
        if (!webActivity.hasTitle && webActivity.settings.titleFromPage && str2 != null && !kotlin.text.StringsKt.isBlank(str2)) {
            WebViewBinding webViewBinding = webActivity.binding;
            if (webViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            ((TextView) ((ToolbarBinding) webViewBinding.toolbar).actionButton).setText(str2);
        }
    }

    @Override
    // android.webkit.WebChromeClient
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        String str;
        WebActivity webActivity = this.activity;
        // Any earlier pending callback is answered with null before being replaced, so only one
        // request is held at a time.
        ValueCallback<Uri[]> valueCallback2 = webActivity.filePathCallback;
        if (valueCallback2 != null) {
            valueCallback2.onReceiveValue(null);
        }
        webActivity.filePathCallback = valueCallback;
        // GET_CONTENT with the OPENABLE category limits the chooser to content that can be opened
        // as a stream.
        Intent action = new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE");
        // Images only when any accepted type mentions "image", otherwise any file
        pickType:
        {
            if (fileChooserParams != null) {
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (acceptTypes != null) {
                    for (String str2 : acceptTypes) {
                        // A null entry in the accept types throws here instead of being skipped.
                        Intrinsics.checkNotNull(str2);
                        if (kotlin.text.StringsKt.contains(str2, "image", false)) {
                            str = "image/*";
                            break pickType;
                        }
                    }
                }
            }
            str = "*/*";
        }
        action.setType(str);
        // Mode 1 is FileChooserParams.MODE_OPEN_MULTIPLE, so only then may the user pick several
        // files.
        if (fileChooserParams != null && fileChooserParams.getMode() == 1) {
            action.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        }
        try {
            androidx.activity.result.ActivityResultLauncher launcher = webActivity.pickFileLauncher;
            Intent intent = Intent.createChooser(action, "选择文件");
            Intrinsics.checkNotNullExpressionValue(intent, "createChooser(...)");
            launcher.launch(intent);
            // Returning true tells the WebView that the app now owns the callback and will answer
            // it.
            return true;
        } catch (Exception unused) {
            // If the launch throws, the stored callback is dropped and false is returned, so the
            // WebView treats the request as not handled.
            activity.filePathCallback = null;
            return false;
        }
    }
}
