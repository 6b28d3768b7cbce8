/*
 * Fetches the job detail for the activity's lid, stores it on the activity and binds it, or
 * reports the failure.
 */
package app.ui

import app.api.ApiException
import app.api.ApiService
import cn.velbedex.R
import cn.velbedex.ui.LgDetailActivity
import java.util.concurrent.CancellationException

internal suspend fun loadLgDetail(activity: LgDetailActivity) {
    try {
        val detail = ApiService.fetchJobDetail(activity.lid)
        activity.job = detail
        val b = activity.binding
        b.lgProgress.setVisible(false)
        b.lgActionBar.setVisible(true)
        activity.bindDetail(detail)
    } catch (e: Exception) {
        val b = activity.binding
        // The progress bar is hidden on every failure, cancellation included, before the silent
        // return below.
        b.lgProgress.setVisible(false)

        if (e is CancellationException) return

        val message = if (e is ApiException && !e.message.isBlank()) {
            e.message
        } else {
            activity.getString(R.string.net_fail)
        }

        showToast(activity, message)
        // A 404 closes the screen after the toast.
        if (e is ApiException && e.code == 404) {
            activity.finish()
        }
    }
}
