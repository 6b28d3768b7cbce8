/*
 * Exposes a small JavaScript interface to the page in a WebActivity. Every method except user
 * passes its work to runOnUiThread, because WebView calls JavascriptInterface methods on a
 * background thread and views may only be touched on the UI thread. user builds its JSON reply
 * directly on the calling thread.
 */
package app.ui;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.api.AppPrefs;
import app.api.WebCookieManager;

import cn.velbedex.ui.WebActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebJsBridge {
    public final WebActivity activity;

    public WebJsBridge(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @JavascriptInterface
    public final void close() {
        Activity webActivity = this.activity;
        webActivity.runOnUiThread(new androidx.activity.MultiCaseRunnable(19, webActivity));
    }

    @JavascriptInterface
    public final void copy(String str) {
        WebActivity webActivity = this.activity;
        // copy, open, share and toast each hand the page's string to WebLoadTask, telling them
        // apart by mode number; open uses the two-argument constructor.
        webActivity.runOnUiThread(new WebLoadTask(webActivity, str, 0));
    }

    @JavascriptInterface
    public final void open(String str) {
        WebActivity webActivity = this.activity;
        webActivity.runOnUiThread(new WebLoadTask(webActivity, str));
    }

    @JavascriptInterface
    public final void share(String str) {
        WebActivity webActivity = this.activity;
        webActivity.runOnUiThread(new WebLoadTask(webActivity, str, 3));
    }

    @JavascriptInterface
    public final void toast(String str) {
        WebActivity webActivity = this.activity;
        webActivity.runOnUiThread(new WebLoadTask(webActivity, str, 1));
    }

    @JavascriptInterface
    public final String user() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // Only a page of the site itself learns who is logged in.
        if (!WebCookieManager.INSTANCE.isUrlInDomain(this.activity.currentUrl)) return jSONObject.put("logged", false).toString();
        jSONObject.put("logged", AppPrefs.isLoggedIn());
        jSONObject.put("uid", AppPrefs.getUid());
        jSONObject.put("username", AppPrefs.getUsername());
        jSONObject.put("avatar", AppPrefs.getAvatar());
        // The token goes out only while logged in and is an empty string otherwise; on pages
        // outside the site's domain, the reply holds only logged=false.
        jSONObject.put("token", AppPrefs.isLoggedIn() ? AppPrefs.getToken() : "");
        String jSONObject2 = jSONObject.toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
        return jSONObject2;
    }
}
