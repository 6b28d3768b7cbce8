/*
 * Loads comments for the detail activity. Mode 1 replaces the list and any other mode appends to
 * it. The page and more-flag are stored, then the activity re-renders or shows the error.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.ShdDetailActivity

class ShdDetailLoader(private val mode: Int, private val activity: ShdDetailActivity) {

    suspend fun load() {
        try {
            val data = ApiClient.loadComments(activity.activityId, mode)
            activity.comments = if (mode == 1) data.items else activity.comments + data.items
            activity.commentPage = data.page
            activity.hasMoreComments = data.hasMore
            activity.renderComments()
        } catch (e: Exception) {
            activity.showLoadError(e)
        }
    }
}
