/*
 * Loads one item's detail for the activity's bmxId, stores it on the activity and shows it. On
 * failure it hides the spinner and shows a toast instead.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.BmxDetailActivity
import java.util.concurrent.CancellationException

class BmxDetailLoader(private val activity: BmxDetailActivity) {
    suspend operator fun invoke() {
        try {
            val loaded = ApiClient.getItemDetail3(activity.bmxId)
            activity.detail = loaded
            ViewUtils.setVisible(activity.binding.bmxProgress, false)
            ViewUtils.setVisible(activity.binding.bmxActionBar, true)
            activity.bindDetail(loaded)
        } catch (error: Exception) {
            ViewUtils.setVisible(activity.binding.bmxProgress, false)
            // Cancellation returns quietly once the spinner is hidden, so a closed screen gets no
            // toast.
            if (error is CancellationException) return
            val apiError = error as? ApiException
            val message = if (apiError != null && apiError.message.isNotBlank()) apiError.message
                else
                    activity.getString(R.string.net_fail)
            ViewUtils.showToast(activity, message)
            // Only a 404 closes the screen; other errors keep it open after the toast.
            if (apiError != null && apiError.code == 404) {
                activity.finish()
            }
        }
    }
}
