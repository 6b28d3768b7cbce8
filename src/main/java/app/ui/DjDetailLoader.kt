/*
 * Fetches the listing detail, shows the action bar, binds the detail and loads comment page 1. On
 * error it hides the progress bar, toasts the server message or a generic failure, and closes the
 * screen on a 404.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.DjDetailActivity
import java.util.concurrent.CancellationException

suspend fun DjDetailActivity.loadDjDetail() {
    try {
        detail = ApiClient.getItemDetail2(listingId)
        UrlRouter.setVisible(binding.djProgress, false)
        UrlRouter.setVisible(binding.djActionBar, true)
        bindDetail(detail)
        loadComments(1)
    } catch (e: Exception) {
        UrlRouter.setVisible(binding.djProgress, false)
        // Cancellation leaves without a toast.
        if (e is CancellationException) return
        val apiError = e as? ApiException
        val message = if (apiError != null && !apiError.message.isNullOrBlank()) {
            apiError.message ?: ""
        } else {
            getString(R.string.net_fail)
        }
        UrlRouter.showToast(this, message)
        if (apiError?.code == 404) finish()
    }
}
