/*
 * Fetches the detail for activityId, stores it and binds it, swapping the progress view for the
 * action bar. On failure it hides progress, ignores cancellation and toasts an error message. It
 * closes the screen only on a 404.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.HdDetailActivity
import java.util.concurrent.CancellationException

class HdDetailLoadJob(private val activity: HdDetailActivity) {

    suspend fun run() {
        try {
            val detail = ApiClient.fetchHdDetail(activity.activityId)
            activity.detail = detail
            activity.binding.hdProgress.setVisible(false)  
            activity.binding.hdActionBar.setVisible(true)
            HdDetailActivity.bindDetail(activity, detail)
        } catch (e: Exception) {
            activity.binding.hdProgress.setVisible(false)
            
            if (e is CancellationException) return
            
            val apiEx = e as? ApiException
            // A null or blank message, or any non-API exception, falls back to net_fail.
            val msg = if (apiEx?.message.isNullOrBlank()) {
                activity.getString(R.string.net_fail)
            } else {
                apiEx?.message.orEmpty()
            }  
            
            UrlRouter.showToast(activity, msg)
            // For any other code the screen stays open, with the action bar left as it was.
            if (apiEx?.code == 404) {
                activity.finish()
            }
        }
    }
}
