/*
 * Loads one page of comments for the activity's listing, clearing the list when page is 1 or lower
 * and appending otherwise. It then stores the returned page and more-pages flag, updates the title
 * count and re-renders.
 */
package app.ui

import cn.velbedex.ui.DjDetailActivity
import app.api.ApiClient
import java.util.concurrent.CancellationException

class DjCommentLoader(private val page: Int, private val activity: DjDetailActivity) {
    suspend fun load() {
        try {
            val r = ApiClient.getComments(activity.listingId, page)
            if (page <= 1) activity.comments.clear()
            activity.comments.addAll(r.items)
            activity.page = r.page
            activity.commentHasMore = r.hasMore
            ViewUtils.setVisible(activity.binding.djCommentCard, true)
            activity.binding.djCommentTitle.text = if (r.total > 0) "评论问答（${r.total}）" else "评论问答"
            activity.renderComments()
            return
        } catch (e: Exception) {
            if (e is CancellationException) return
        }
        // Reached only on a non-cancellation failure. The card still appears, and the empty
        // placeholder shows only when no comments remain from earlier pages.
        ViewUtils.setVisible(activity.binding.djCommentCard, true)
        if (activity.comments.isEmpty()) ViewUtils.setVisible(activity.binding.djCommentEmpty, true)
    }
}
