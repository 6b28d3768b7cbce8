/*
 * Toggles an article's favorite state on the server and stores a copy of the detail with the
 * returned state on the activity. It then refreshes the collect button and shows a toast, and any
 * failure goes to the activity's load-error handler.
 */
package app.ui

import app.api.ApiClient
import app.model.ToutiaoDetail
import cn.velbedex.ui.ToutiaoDetailActivity

suspend fun toggleFavorite(detail: ToutiaoDetail, activity: ToutiaoDetailActivity) {
    try {
        val collected = ApiClient.instance.collectArticle(detail.id)
        activity.article = ToutiaoDetail.copy(detail, detail.author, collected, detail.comments, 0x4000 or 0x10000)
        activity.updateCollectState(collected)
        UrlRouter.showToast(activity, if (collected) "收藏成功" else "已取消收藏")
    } catch (e: Exception) {
        ToutiaoDetailActivity.handleLoadError(activity, e)
    }
}
