/*
 * Fetches comments for the activity's article and stores them with the returned page and hasMore.
 * When mode is 1 they replace the current comments; otherwise they are appended. It then refreshes
 * the comment view, and any error goes to the activity's handler.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.ToutiaoDetailActivity
import app.model.copy

class ToutiaoDetailLoader(
    private val activity: ToutiaoDetailActivity,
    private val mode: Int,
) {
    suspend operator fun invoke() {
        try {
            val comments = ApiClient.fetchComments(activity.articleId, mode)
            activity.comments =
                if (mode == 1) comments.items
                else activity.comments + comments.items
            activity.currentPage = comments.page
            activity.hasMoreComments = comments.hasMore
            // The article's views come from the response's all field, and a null article stays
            // null.
            activity.article = activity.article?.copy(
                views = comments.all,
            )
            ToutiaoDetailActivity.refreshComments(activity)
        } catch (error: Exception) {
            ToutiaoDetailActivity.handleLoadError(activity, error)
        }
    }
}
