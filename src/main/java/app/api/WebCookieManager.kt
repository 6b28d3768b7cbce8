package app.api

import android.net.Uri
import android.webkit.CookieManager
import androidx.core.content.edit
import app.api.AppPrefs as App
import app.api.HostProvider.HOST_PROVIDER
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

object WebCookieManager {

    private val cookieDomain by lazy { HOST_PROVIDER.invoke().toString().removePrefix("https://") }

    /** 当前缓存的 Cookie 是否本地时间 12h 内有效 */
    fun isWebCookieValid(): Boolean {
        if (App.getWebCookie().isBlank()) return false
        // A missing timestamp defaults to 0, giving a huge age and so an invalid cookie.
        val savedAt: Long = System.currentTimeMillis() - App.sp.getLong("web_cookie_at", 0L)
        // 12 hours is 43,200,000 ms.
        return savedAt < 12 * 60 * 60 * 1000
    }

    /** 把 cookie JSON 数据（pre/saltkey/auth/domain/path/ttl）解析后写入 CookieManager */
    @JvmStatic
    fun applyCookies(data: String): Boolean {
        val json = runCatching { JSONObject(data) }.getOrNull() ?: return false
        val pre = json.optString("pre")
        val saltkey = json.optString("saltkey")
        val auth = json.optString("auth")
        val domain = json.optString("domain").ifBlank { cookieDomain }
        if (pre.isEmpty() || saltkey.isEmpty() || auth.isEmpty() || domain.isEmpty()) {
            return false
        }

        // 有效期：取服务端 ttl，不超过 60 秒则默认 30 天
        val path = json.optString("path").ifBlank { "/" }
        // A missing ttl reads as 0, so it falls back to 2,592,000 seconds like any ttl of 60 or
        // less.
        val ttl = json.optLong("ttl").takeIf { it > 60 } ?: (30L * 24 * 60 * 60)
        val attrs = "; path=$path; domain=$domain; max-age=$ttl; secure"
        val cm = CookieManager.getInstance()
        cm.setAcceptCookie(true)
        // The leading dot is dropped only from the URL. The domain attribute keeps it.
        cm.setCookie("https://" + domain.removePrefix("."), "${pre}saltkey=$saltkey$attrs")
        // Only auth is URI-encoded; saltkey is written as is.
        cm.setCookie("https://" + domain.removePrefix("."), "${pre}auth=${Uri.encode(auth)}$attrs")
        cm.flush()
        return true
    }

    fun isUrlInDomain(url: String): Boolean {
        val parts = cookieDomain.split(".")
        // When there are more than two labels, only the last two are kept. For example, "a.b.c.d"
        // gives "c.d" and "a.b.c" gives "b.c".
        val root = if (parts.size > 2) parts.takeLast(2).joinToString(".") else cookieDomain
        if (root.isEmpty()) return false
        val host = runCatching { Uri.parse(url).host }.getOrNull()?.lowercase().orEmpty()
        // The dot prefix stops "xc.d" from matching root "c.d".
        return host.isNotEmpty() && (host == root || host.endsWith("." + root))
    }

    /** 确保 Cookie 已注入。返回 true 表示此前没有 cookie、本次首次拉取成功，其他情况返回 false */
    suspend fun checkAndRefresh(url: String): Boolean {
        if (!isUrlInDomain(url) || !App.isLoggedIn()) return false
        if (isWebCookieValid()) {
            // 已有未过期 cookie，直接写入
            applyCookies(App.getWebCookie())
            return false
        }
        val needRefresh = !App.getWebCookie().isBlank()
        // The stale cookie is still applied, so it is present even if the refresh fails.
        if (needRefresh) applyCookies(App.getWebCookie())
        val refreshed = refreshWebCookie()
        return refreshed && !needRefresh
    }

    /** 拉取 Cookie 并写入 CookieManager，返回是否拿到数据 */
    suspend fun refreshWebCookie(): Boolean {
        // A timeout and a failed fetch both give an empty string. The stored cookie is then left
        // unchanged.
        val data = withTimeoutOrNull(5000) { WebSsoFetcher().fetch() }.orEmpty()
        if (data.isBlank()) return false
        // The data and timestamp are saved only once applyCookies accepts the data.
        if (!applyCookies(data)) return false
        App.sp.edit { putString("web_cookie", data) }
        App.sp.edit { putLong("web_cookie_at", System.currentTimeMillis()) }
        return true
    }
}
