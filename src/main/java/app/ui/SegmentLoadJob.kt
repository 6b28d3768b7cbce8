/*
 * Loads the admin feed for the current page and statusFilter and replaces the screen's item list.
 * It then rebuilds the filter chips and copies the items into the adapter. A 403 toasts and closes
 * the screen, and other errors show the API message or net_fail.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.WxqAdminActivity

class SegmentLoadJob(private val activity: WxqAdminActivity) {
    suspend fun run() {
        try {
            val manageData = ApiClient.fetchAdminFeed(activity.page, activity.statusFilter)
            // Clearing before addAll means each run shows only the fetched page's items.
            activity.items.clear()
            activity.items.addAll(manageData.items)
            // loading takes the feed's hasMore value.
            activity.loading = manageData.hasMore

            activity.binding.segBox.setVisible(true)  
            // The two WxqAdminLambda instances differ only in the int they receive.
            NavHelper.bindFilterChips(
                activity.binding.seg,
                WxqAdminActivity.statusTabs(activity),
                WxqAdminLambda(activity, 0),
                WxqAdminLambda(activity, 1)
            )

            // The adapter keeps its own list, so activity.items is copied into it before refresh.
            activity.adapter.items.clear()
            activity.adapter.items.addAll(activity.items)
            activity.adapter.refresh()
        } catch (e: Exception) {
            var isForbidden = false
            if (e is ApiException && e.code == 403) {
                UrlRouter.showToast(activity, e.message.orEmpty())  
                activity.finish()  
                // The flag skips the generic toast, so a 403 shows only one message.
                isForbidden = true
            }
            
            if (!isForbidden) {
                val message = when (e) {
                    is ApiException -> e.message.orEmpty()
                    else -> activity.getString(R.string.net_fail)
                }
                UrlRouter.showToast(activity, message)
            }
        } finally {
            // The finally block clears both indicators on success, on error and after the 403
            // finish.
            activity.binding.progress.setVisible(false)
            activity.binding.refresh.isRefreshing = false
        }
    }
}
