/*
 * Reloads an item's comments and shows the top replies, toasting the error message on failure.
 */
package app.ui

import app.api.ApiClient
import app.model.copy
import cn.velbedex.ui.LocalActivity

internal suspend fun loadComments(activity: LocalActivity) {
    try {
        val data = ApiClient.getLocalComments(activity.itemId)
        // A null detail stays null, though the replies still render.
        activity.detail = activity.detail?.copy(comments = data)
        activity.renderTopReply(data)
    } catch (e: Exception) {
        UrlRouter.showToast(activity, e.message ?: "留言加载失败")
    }
}
