/*
 * Fetches the favourite state for a post and merges it into the activity's current post detail
 * before re-rendering; any error is shown as a toast.
 */
package app.ui

import cn.velbedex.ui.QzPostActivity
import app.api.ApiClient
import app.model.PostDetail
import app.model.QzPost

class PostBonusLoader(private val post: QzPost, private val activity: QzPostActivity) {

    suspend fun load() {
        try {
            val favState = ApiClient.getFavState(post.aid)
            // If the activity has no post detail yet, post stays null and only renderPost runs.
            activity.post = activity.post?.let {
                PostDetail.`copy$default`(it, QzPost.copy(
                    post, 0, favState.second, 0, false, favState.first, false, false, 209862656
                ), null, false, 12)
            }
            activity.renderPost()
        } catch (e: Exception) {
            UrlRouter.showToast(activity, activity.errorText(e))
        }
    }
}
