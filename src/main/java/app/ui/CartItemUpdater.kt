/*
 * Sends one cart operation for an item on the IO dispatcher, then refetches the whole cart and
 * redraws it. A toast appears on deletion or on any error. The activity's loading and busy flags
 * are cleared afterwards, whether the request succeeded or failed.
 */
package app.ui

import cn.velbedex.ui.ScCartActivity
import app.api.ApiClient
import app.api.PostRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class CartItemUpdater(
    private val itemId: Int,
    private val operation: String,
    private val quantity: Int,
    private val activity: ScCartActivity
) {

    suspend fun run() {
        try {
            val params = mutableMapOf("id" to itemId.toString(), "op" to operation)
            // A quantity of zero or less leaves num out of the request.
            if (quantity > 0) params["num"] = quantity.toString()

            withContext(Dispatchers.IO, PostRequest("sccartop", params, null) as suspend CoroutineScope.() -> JSONObject)

            activity.cart = ApiClient.fetchCart()
            activity.refreshCart()

            if (operation == "del") ViewUtils.showToast(activity, "已删除")
        } catch (e: Exception) {
            ViewUtils.showToast(activity, e.message ?: "操作失败")
        }
        activity.loading = false
        activity.busy = false
    }
}
