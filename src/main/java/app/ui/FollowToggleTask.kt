/*
 * Toggles the follow state of a shop detail. It posts a "del" request if the detail is already
 * followed and "add" if not, on the IO dispatcher. The reply then rebuilds the detail, the status
 * text and a toast.
 */
package app.ui

import app.model.copy
import app.api.PostRequest
import cn.velbedex.ui.ShangquanDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import app.model.ShangquanDetail
import org.json.JSONObject
import kotlin.math.max

suspend fun ShangquanDetailActivity.toggleFollow(user: ShangquanDetail) {
        try {
            val response = withContext(
                Dispatchers.IO,
                PostRequest(
                    "sqfollow",
                    mapOf(
                        "id" to shopId.toString(),
                        "do" to if (user.followed) "del" else "add"
                    ), null
                ) as suspend CoroutineScope.() -> JSONObject
            ) as JSONObject
            // If the reply has no "followed" key, the requested new state is assumed.
            val followed = response.optBoolean("followed", !user.followed)
            val count = user.followCount + if (followed == user.followed) 0 else if (followed) 1 else -1
            detail = user.copy(followed = followed, followCount = max(0, count))
            b.statusText.text = if (followed) "已关注" else "关注"
            showToast(if (followed) "已关注" else "已取消关注")
        } catch (e: Exception) {
            showToast("操作失败：" + e.message)
        }
    }
