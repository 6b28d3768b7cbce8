package app.ui

import app.api.AppPrefs
import app.api.WebCookieManager

/**
 * Refresh the web cookie if the user is logged in but the cookie is not valid.
 */
internal suspend fun refreshWebCookie() {
    // Skips the refresh when logged out or the cookie is still valid.
    if (AppPrefs.isLoggedIn() && !WebCookieManager.isWebCookieValid()) {
        WebCookieManager.refreshWebCookie()
    }
}
