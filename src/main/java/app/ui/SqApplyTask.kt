/*
 * Submits an admin application for the detail screen's id, using the given category, title and
 * body. Errors go to the shared handler.
 */
package app.ui

import app.api.ApiClient
import app.ui.VipActions as ApplyErrorAction
import cn.velbedex.ui.SqDetailActivity

internal class SqApplyTask(
  private val activity: SqDetailActivity,
  private val category: String,
  private val title: String,
  private val body: String,
) {
  suspend fun run() {
    try {
      val info = ApiClient.applyAdmin(this.activity.sqId, this.category, this.title, this.body)
      val msg = info.tip
      // A blank tip falls back to the fixed submitted text.
      UrlRouter.showToast(this.activity, if (msg.isBlank()) "申请已提交" else msg)
    } catch (e: Exception) {
      SqNavigation.handleError(this.activity, e, ApplyErrorAction(this.activity))
    }
  }
}
