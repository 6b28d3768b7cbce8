/*
 * Logs the user out from the settings screen and rebuilds that screen. A failed logout request is
 * ignored, so notifications are still cancelled, the toast still shows and the settings are still
 * rebuilt.
 */
package app.ui

import app.api.ApiClient
import app.api.Notifications
import cn.velbedex.ui.SettingsActivity

internal class LogoutTask(private val activity: SettingsActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  /** The form the settings dialog launches it in. */
  constructor(activity: SettingsActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

  suspend fun run() {
    try {
      ApiClient.logout()
    } catch (_: Exception) {
    }
    Notifications.cancelAll()
    ViewUtils.showToast(this.activity, "已退出登录")
    this.activity.buildSettings()
  }
}
