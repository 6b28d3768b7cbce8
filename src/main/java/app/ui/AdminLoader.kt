/*
 * Loads one page of squad admin data for the current tab into the activity's state and rebuilds
 * its items; on failure it shows a toast and closes the screen for code 403, and always hides the
 * progress bar and stops the refresh spinner.
 */
package app.ui

import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.SqAdminActivity
import kotlin.coroutines.cancellation.CancellationException

suspend fun SqAdminActivity.AdminLoader() {
    try {
        val response = ApiClient.instance.getSquadAdmin(page, currentTab)
        state = response
        populateItems()
    } catch (error: CancellationException) {
        // Rethrown so coroutine cancellation propagates rather than being shown as a failure.
        throw error
    } catch (error: Exception) {
        if (error is ApiException && error.code == 403) {
            UrlRouter.showToast(this, error.message!!)
            finish()
        } else {
            val message =
                if (error is ApiException) error.message!!
                else getString(R.string.net_fail)
            UrlRouter.showToast(this, message)
        }
    } finally {
        UrlRouter.setVisible(binding.progressBar as ProgressBar, false)
        (binding.topView as SwipeRefreshLayout).isRefreshing = false
    }
}
