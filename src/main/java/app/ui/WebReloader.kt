/*
 * Reloads the web view only when the cookie check for the url returns true.
 */
package app.ui

import android.webkit.WebView
import app.api.WebCookieManager
import cn.velbedex.ui.WebActivity

suspend fun WebActivity.reloadIfCookieValid(url: String) {
    if (WebCookieManager.checkAndRefresh(url)) {
        (binding.webView as WebView).reload()
    }
}
