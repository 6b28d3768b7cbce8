/*
 * Toggles the favourite state of a store. It posts add or del for the activity's shopId on the IO
 * dispatcher, writes a copy of the detail with the new flag back to the activity, and updates the
 * label and toast. Launching an instance as a coroutine body runs toggle, and the detail it holds
 * is the state from before the tap.
 */
package app.ui

import app.model.copy
import app.api.PostRequest
import app.model.ShangquanDetail
import cn.velbedex.ui.ShangquanDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** 收藏 / 取消收藏的协程 */
class FavoriteToggleTask2(
    private val activity: ShangquanDetailActivity,
    private val detail: ShangquanDetail,
) : suspend (CoroutineScope) -> Unit {
    /** The form the favourite button launches it in. */
    constructor(activity: ShangquanDetailActivity, detail: ShangquanDetail, completion: kotlin.coroutines.Continuation<*>?) : this(activity, detail)

    override suspend fun invoke(scope: CoroutineScope) = toggle()

    suspend fun toggle() {
        try {
            val sid = activity.shopId
            // The action is the opposite of the current flag: favorited true sends del, and false
            // sends add.
            val doAct = if (detail.favorited) "del" else "add"
            val json: JSONObject = withContext(
                Dispatchers.IO,
                PostRequest(
                    "favorite",
                    mapOf(
                        "type" to "store",
                        "id" to
                            sid.toString(),
                        "do"
                                to doAct,
                    ), null
                ) as suspend CoroutineScope.() -> JSONObject
            )
            // If the response has no favorited key, the flipped old value is assumed; for example,
            // false before the tap gives true.
            val favorited = json.optBoolean("favorited", !detail.favorited)
            activity.detail = detail.copy(favorited = favorited)
            activity.binding.nameText.text = if (favorited) "已收藏" else "收藏"
            UrlRouter.showToast(activity, if (favorited) "已收藏" else "已取消收藏")
        } catch (e: Exception) {
            // Any failure leaves activity.detail and the label unchanged.
            UrlRouter.showToast(activity, "操作失败：${e.message}")
        }
    }
}
