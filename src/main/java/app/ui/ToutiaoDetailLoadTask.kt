/*
 * Loads the article by id, binds it and requests comment page 1, while failures go to
 * handleLoadError. dataLoaded is reset to false on both paths.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.ToutiaoDetailActivity

internal class ToutiaoDetailLoadTask(private val activity: ToutiaoDetailActivity) {
    suspend fun run() {
        try {
            val detail = ApiClient.getToutiaoDetail(activity.articleId)
            activity.article = detail
            ToutiaoDetailActivity.bindArticle(activity, detail)
            activity.loadCommentPage(1)
        } catch (error: Exception) {
            ToutiaoDetailActivity.handleLoadError(activity, error)
        }
        activity.dataLoaded = false
    }
}
