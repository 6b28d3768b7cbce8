/*
 * Posts a praise for one item, then copies the activity's detail so that every related entry with
 * the same id gets the returned count and liked flag, and re-renders it. If no detail is loaded
 * the result is dropped, and any exception becomes a toast.
 */
package app.ui

import app.api.ApiClient
import app.model.FeedItem
import app.model.LocalStyle
import app.model.copy
import cn.velbedex.ui.LocalActivity

/** 调接口后更新 related 里同 id 帖子的 praiseCount/praised，并重新渲染。 */
class ItemStatusUpdater(
    private val item: FeedItem,
    private val activity: LocalActivity,
    private val filter: LocalStyle,
) {
    suspend operator fun invoke() {
        try {
            val (liked, count) = ApiClient.postLocalPraise(item.id)
            val detail = activity.detail ?: return
            val updated = detail.related.map {
                if (it.id == item.id) it.copy(praiseCount = count, praised = liked) else it
            }
            activity.renderRelated(detail.copy(related = updated), filter)
        } catch (e: Exception) {
            UrlRouter.showToast(activity, e.message ?: "操作失败")
        }
    }
}
