/*
 * Asks the server for the favorite state of the shown item and rebinds the detail screen with the
 * result. If the request fails, it restores the earlier post instead. In every case it clears the
 * activity's loaded flag.
 */
package app.ui

import app.api.ApiClient
import app.model.WxqDetail
import cn.velbedex.ui.WxqDetailActivity

/**
 * WxqDetailActivity 收藏切换
 */
internal class FavoriteToggleTask(
    private val previousPost: WxqDetail,
    private val activity: WxqDetailActivity,
    private val post: WxqDetail,
) {
    suspend operator fun invoke() {
        try {
            val status = ApiClient.getInstance().fetchFavoriteStatus(previousPost.item.id)
            val next = WxqDetail.withCnumAndCollected(post, status.second, status.first)
            activity.group = next
            activity.bindDetail(next)
            // status.first may be null, so only an exact true shows the collected message.
            ViewUtils.showToast(activity, if (status.first == true) "已收藏" else "已取消收藏")
        } catch (e: Exception) {
            activity.group = previousPost
            activity.bindDetail(previousPost)
            AppUi.handleSimpleError(activity, e)
        } finally {
            activity.loaded = false
        }
    }
}
