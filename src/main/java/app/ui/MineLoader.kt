/*
 * Loads the user info into the activity's state and rebuilds its items, reporting failures in the
 * empty view and always clearing the progress and refresh indicators.
 */
package app.ui

import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.SqMineActivity

suspend fun SqMineActivity.MineLoader() {
    try {
        val response = ApiClient.instance.getUserInfo()
        state = response
        rebuildItems()
    } catch (error: Exception) {
        binding.empty.text =
            if (error is ApiException) error.message
            else getString(R.string.net_fail)
        // Shown only when there are no items, so a failed refresh keeps earlier content in view.
        UrlRouter.setVisible(binding.empty, items.isEmpty())
    } finally {
        UrlRouter.setVisible(binding.progress as ProgressBar, false)
        binding.refresh.isRefreshing = false
    }
}
