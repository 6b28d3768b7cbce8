/*
 * Logs in, saves the returned uid, token, username and avatar, then finishes the activity with
 * RESULT_OK; any exception is reported by toast instead.
 */
package app.ui

import android.app.Activity
import cn.velbedex.ui.LoginActivity
import app.api.ApiClient
import app.api.AppPrefs

suspend fun loginJob(account: String, password: String, activity: LoginActivity) {
    try {
        val data = ApiClient.login(account, password)
        AppPrefs.saveLogin(data.uid, data.token, data.username, data.avatar)
        UrlRouter.showToast(activity, "登录成功")
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    } catch (e: Exception) {
        UrlRouter.showToast(activity, e.message ?: "登录失败")
        // Clears the in-progress flag and restores the button label so another attempt can start.
        activity.isLoggingIn = false
        activity.binding.metaText.text = activity.buttonText
    }
}
