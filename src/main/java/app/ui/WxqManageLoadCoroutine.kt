/*
 * Deletes one of the user's items on the server by item.item.id and toasts the returned message.
 * It then drops entries whose id equals item.id from the activity's list and hands that list back
 * to the adapter.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.WxqMineItem
import cn.velbedex.R
import cn.velbedex.ui.WxqManageActivity

class WxqManageLoadCoroutine(
    private val activity: WxqManageActivity,
    private val item: WxqMineItem,
) {
    suspend fun load() {
        try {
            val msg = ApiClient.deleteItem(item.item.id)
            UrlRouter.showToast(activity, msg)
            activity.items.removeAll { it.id == item.id }
            activity.adapter.setItems(activity.items)
        } catch (e: Exception) {
            UrlRouter.showToast(activity, if (e is ApiException) e.message else activity.getString(R.string.net_fail))
        }
    }
}
