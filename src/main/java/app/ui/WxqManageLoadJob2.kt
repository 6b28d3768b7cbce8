/*
 * Fetches the next page for the current tab and appends its items to the list.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.WxqManageActivity

suspend fun loadWxqMore(activity: WxqManageActivity) {
    try {
        try {
            val result = ApiClient.getWxqMine(activity.page + 1, activity.tab)
            // The page moves forward only after the fetch returns, so a failed request tries the
            // same page again.
            activity.page++
            activity.items.addAll(result.items)
            activity.loadingMore = result.hasMore
            activity.adapter.setItems(activity.items)
        } catch (e: Exception) {
            // Load failures are ignored; the flag is reset below.
        }
    } finally {
        // refreshing is cleared whether the load succeeds or fails.
        activity.refreshing = false
    }
}
