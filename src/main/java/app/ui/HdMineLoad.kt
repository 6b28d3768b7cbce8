/*
 * Fetches the "mine" data, stores it and its web URL on the activity, binds it and resets the
 * list. On any exception the progress bar and the pull-to-refresh spinner are stopped first.
 * Cancellation then exits quietly, a 401 opens login and closes this screen, and any other error
 * shows a message.
 */
package app.ui

import android.content.Intent
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.HdMineActivity
import cn.velbedex.ui.LoginActivity
import java.util.concurrent.CancellationException

suspend fun HdMineLoad(activity: HdMineActivity) {
    try {
        val data = ApiClient.instance.getMineData()
        activity.data = data
        activity.webUrl = data.webUrl
        HdMineActivity.bindData(activity, data)
        activity.resetList()
    } catch (e: Exception) {
        (activity.binding.hdProgress as ProgressBar).isVisible = false
        (activity.binding.frameA as SwipeRefreshLayout).isRefreshing = false
        if (e is CancellationException) return
        if (e is ApiException && e.code == 401) {
            activity.toast("请先登录")
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            activity.finish()
            return
        }
        // A non-blank ApiException message is shown; any other exception, or a blank message,
        // falls back to the net_fail string.
        val msg = (e as? ApiException)?.message?.takeIf { it.isNotBlank() } ?: activity.getString(R.string.net_fail)
        activity.toast(msg)
    }
}
