/*
 * Runnable that performs one WebActivity action on a string, picked by mode: copy it to the
 * clipboard, show it as a toast, load it as a URL in the WebView, or share it. The two-argument
 * constructor fixes mode 2, the load action, and the three-argument constructor accepts any mode.
 */
package app.ui;

import android.webkit.WebView;

import app.api.AppPrefs;
import app.api.WebCookieManager;
import app.ui.binding.WebViewBinding;
import cn.velbedex.ui.WebActivity;

public final class WebLoadTask implements Runnable {
    /**
     * 0 copies, 1 shows a toast, 2 loads, and any other value shares.
     */
    public final int mode;
    public final String url;
    public final WebActivity activity;

    public WebLoadTask(WebActivity webActivity, String targetUrl) {
        this.mode = 2;
        this.url = targetUrl;
        this.activity = webActivity;
    }

    @Override
    public final void run() {
        String arg = this.url;
        WebActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                String copyText = arg;
                // A null string becomes empty for copy, toast and share; only the load path
                // returns early instead.
                if (copyText == null) {
                    copyText = "";
                }
                int defaultValue = WebActivity.DEFAULT_VALUE;
                activity.copyToClipboard(copyText);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                String toastText = arg;
                if (toastText == null) {
                    toastText = "";
                }
                UrlRouter.showToast(activity, toastText);
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                String loadUrl = arg;
                // A URL that is null or blank is never loaded, and neither is one for which
                // shouldOverrideUrl returns true.
                if (loadUrl == null) return;
                if (kotlin.text.StringsKt.isBlank(loadUrl) || WebActivity.shouldOverrideUrl(activity, loadUrl)) return;
                // Cookies are applied only when the URL is in the cookie manager's domain, the
                // user is logged in and the stored cookie is not blank. This happens before
                // loadUrl is called.
                if (WebCookieManager.INSTANCE.isUrlInDomain(loadUrl) && AppPrefs.isLoggedIn() && !kotlin.text.StringsKt.isBlank(AppPrefs.getWebCookie())) {
                    WebCookieManager.applyCookies(AppPrefs.getWebCookie());
                }
                WebViewBinding viewBinding = activity.binding;
                // An unset binding throws UninitializedPropertyAccessException, so nothing is
                // loaded.
                if (viewBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                ((WebView) viewBinding.webView).loadUrl(loadUrl);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                String shareText = arg;
                if (shareText == null) {
                    shareText = "";
                }
                int defaultValue2 = WebActivity.DEFAULT_VALUE;
                activity.shareText(shareText);
                return;
        }
    }

    public WebLoadTask(WebActivity webActivity, String text, int mode) {
        this.mode = mode;
        this.url = text;
        this.activity = webActivity;
    }
}
