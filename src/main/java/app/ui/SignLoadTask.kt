/*
 * Runs the check-in request and passes the result to the sign screen. A 401 opens the login
 * dialog, other API errors show their message, and anything else shows a fixed toast.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.ui.SignActivity

internal class SignLoadTask(private val activity: SignActivity) {
  suspend fun run() {
    try {
      val info = ApiClient.checkIn()
      SignActivity.applyState(this.activity, info)
    } catch (e: ApiException) {
      if (e.code == 401) {
        this.activity.showLoginDialog()
      } else {
        UrlRouter.showToast(this.activity, e.message)
      }
    } catch (_: Exception) {
      UrlRouter.showToast(this.activity, "加载失败，请稍后重试")
    }
  }
}
