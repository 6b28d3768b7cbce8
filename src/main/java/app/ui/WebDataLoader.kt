/*
 * Applies webview settings from fetched data to the activity; a failed fetch or missing settings
 * changes nothing.
 */
package app.ui

import cn.velbedex.ui.WebActivity
import app.api.ApiClient

class WebDataLoader(private val activity: WebActivity) {
    suspend fun load() {
        val ws = try { ApiClient.fetchData().webview } catch (_: Exception) { null } ?: return
        activity.settings = ws
        activity.applySettings()
    }
}
