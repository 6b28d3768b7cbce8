/*
 * Loads the VIP info from the API, stores it on the activity and renders it. On failure it hides
 * the progress bar and reports the error to the user.
 */
package app.ui

import android.content.Intent
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.JyVipActivity
import cn.velbedex.ui.LoginActivity
import java.util.concurrent.CancellationException

/**
 * Loading logic for [cn.velbedex.ui.JyVipActivity].
 */
suspend fun JyVipActivity.loadJyVip() {
    try {
        val vip = ApiClient.loadVip()
        binding.progressBar.setVisible(false)
        vipInfo = vip
        JyVipActivity.Companion.renderVipInfo(this, vip)
    } catch (error: Exception) {
        binding.progressBar.setVisible(false)
        // A cancelled load ends quietly with no toast; the progress bar is already hidden by then.
        if (error is CancellationException) {
            return
        }
        // A 401 is handled as not logged in: the login screen is opened and this activity is
        // closed.
        if (error is ApiException && error.code == 401) {
            this.toast("请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        this.toast(if (error is ApiException) error.message else getString(R.string.net_fail))
    }
}
