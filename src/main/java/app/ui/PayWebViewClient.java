/*
 * Sends each URL the payment WebView is about to load to PayActivity.handleUrl, with this
 * listener's activity and dialog. handleUrl's boolean result goes back to the WebView, where true
 * means the app handled the load and false lets it proceed. The request-based callback and the
 * older string-based callback both go through that same call.
 */
package app.ui;

import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.velbedex.ui.PayActivity;

public final class PayWebViewClient extends WebViewClient {
    public final PayActivity activity;
    public final Dialog dialog;

    public PayWebViewClient(PayActivity payActivity, Dialog dialog) {
        this.activity = payActivity;
        this.dialog = dialog;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // A null request or URI yields "", so handleUrl never receives null.
        String url = null;
        if (request != null) {
            Uri uri = request.getUrl();
            if (uri != null) {
                url = uri.toString();
            }
        }
        if (url == null) {
            url = "";
        }
        return PayActivity.handleUrl(activity, dialog, url);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (str == null) {
            str = "";
        }
        return PayActivity.handleUrl(activity, dialog, str);
    }
}
