/*
 * Joins the square by its id, toasts the server tip or a default text, then reloads the detail;
 * any error goes to SqNavigation.handleError with a VipActions handler.
 */
package app.ui

import app.api.ApiClient
import app.util.StringUtils
import cn.velbedex.ui.SqDetailActivity

internal suspend fun joinGroupCoroutine(activity: SqDetailActivity) {
    try {
        val response = ApiClient.bindSquare(activity.sqId)
        val text = if (StringUtils.isBlank(response.tip)) "加入成功" else response.tip
        UrlRouter.showToast(activity, text)
        activity.loadDetail()
    } catch (e: Exception) {
        SqNavigation.handleError(activity, e, VipActions(activity, 1))
    }
}
