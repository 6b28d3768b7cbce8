/*
 * Fetches the profile and returns early if that throws, so the debug mark is drawn only after a
 * successful fetch.
 */
package app.ui

import app.api.ApiClient
import app.util.ViewUtils
import cn.velbedex.ui.MainActivity

// Helper for refreshing data asynchronously on MainActivity
suspend fun MainRefreshJob(main: MainActivity) {
    try {
        ApiClient.instance.fetchMyProfile()
    } catch (e: Exception) {
        return
    }
    ViewUtils.showLayoutDebugMark(main, main.getPageName(), main.getAnalyticsTarget())
}
