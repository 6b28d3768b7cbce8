/*
 * Fetches a brand page and replaces the activity's list with it. When hasMore is false it restarts
 * at page 1, and otherwise lastPage 2 requests 3.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.ShdActivity

class ShdPageLoader(private val activity: ShdActivity) {
    suspend operator fun invoke() {
        try {
            val nextPage = if (activity.hasMore) activity.lastPage + 1 else 1
            val result = ApiClient.loadBrands(nextPage)
            activity.lastPage = result.page
            activity.hasMore = result.hasMore
            activity.items = result.items
            activity.contentAdapter().setItems(activity.items)
        } catch (error: Exception) {
            activity.showError(error)
        }
    }
}
