/*
 * Loads the detail for the activity's serviceId and stores it on the activity. It then swaps the
 * progress bar for the action bar before binding. Every failure hides the progress bar, and
 * non-cancellation errors also raise a toast.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.DjSrvActivity
import java.util.concurrent.CancellationException

class DjSrvLoader(
    private val activity: DjSrvActivity,
) {
    suspend operator fun invoke() {
        try {
            val detail = ApiClient.loadItemDetail(activity.serviceId)
            activity.serviceDetail = detail
            activity.binding.djProgress.setVisible(false)
            activity.binding.djActionBar.setVisible(true)
            DjSrvActivity.bindDetail(activity, detail)
        } catch (error: Exception) {
            activity.binding.djProgress.setVisible(false)
            // Cancellation shows no toast and never closes the screen.
            if (error is CancellationException) return
            val apiError = error as? ApiException
            // A blank or missing API message, or any non-API error, falls back to the net_fail
            // string.
            val message = apiError?.message?.takeIf { it.isNotBlank() }
                ?: activity.getString(R.string.net_fail)
            activity.showToast(message)
            // A 404 closes the screen after the toast is shown.
            if (apiError?.code == 404) activity.finish()
        }
    }
}
