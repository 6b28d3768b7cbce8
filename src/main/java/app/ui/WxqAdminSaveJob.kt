/*
 * Sends an audit status for one item, shows the server message in a toast and reloads the list. An
 * error shows the API message or the network-failure string.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.WxqMineItem
import cn.velbedex.R
import cn.velbedex.ui.WxqAdminActivity

suspend fun reviewItem(activity: WxqAdminActivity, item: WxqMineItem, status: String) {
    try {
        val message = ApiClient.instance.auditItem(item.item.id, status, "")
        UrlRouter.showToast(activity, message)
        activity.loadItems()
    } catch (e: Exception) {
        val message = (e as? ApiException)?.message ?: activity.getString(R.string.net_fail)
        UrlRouter.showToast(activity, message)
    }
}
