/*
 * Fetches the profile, stores it in the activity's state and shows it. The progress view is hidden
 * on every outcome, and cancellation does nothing more than that.
 */
package app.ui

import android.content.Intent
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.JyMineActivity
import cn.velbedex.ui.LoginActivity
import java.util.concurrent.CancellationException

/** 加载个人资料并显示到页面。 */
class JyMineLoader(private val activity: JyMineActivity) {
    suspend fun run() {
        try {
            val s = ApiClient.fetchMine(); activity.binding.jyProgress.setVisible(false)
            activity.state = s; activity.showProfile(s)
        } catch (e: CancellationException) { activity.binding.jyProgress.setVisible(false)
        } catch (e: Exception) {
            activity.binding.jyProgress.setVisible(false)
            // A 401 opens LoginActivity and finishes this screen. Other errors only show a toast,
            // using the server message when the error is an ApiException.
            if (e is ApiException && e.code == 401) { showToast(activity, "请先登录"); activity.startActivity(Intent(activity, LoginActivity::class.java)); activity.finish() }
            else showToast(activity, if (e is ApiException) e.message else activity.getString(R.string.net_fail))
        }
    }
}
