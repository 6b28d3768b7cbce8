/*
 * Loads the form configuration and fills the given form screen with it. On success, formData is
 * stored before fillFieldValues and renderForm run. Progress is hidden on both success and
 * failure. A failure shows a toast, or a login prompt that closes the screen.
 */
package app.ui

import android.content.Intent
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.JyFormActivity
import cn.velbedex.ui.LoginActivity
import java.util.concurrent.CancellationException

suspend fun submitJyForm(form: JyFormActivity) {
    try {
        val cfg = ApiClient.getForm()
        form.binding.jyProgress.setVisible(false)
        form.formData = cfg
        form.fillFieldValues(cfg)
        form.renderForm()
    } catch (e: Exception) {
        form.binding.jyProgress.setVisible(false)
        // Cancellation exits quietly. A 401 opens login and finishes the form.
        if (e is CancellationException) return
        if (e is ApiException && e.code == 401) {
            form.showToast("请先登录")
            form.startActivity(Intent(form, LoginActivity::class.java))
            form.finish()
            return
        }
        val msg = if (e is ApiException) e.message else form.getString(R.string.net_fail)
        form.showToast(msg)
    }
}
