package app.ui

import cn.velbedex.ui.QzPostActivity
import app.api.ApiClient
import app.model.QzPost

class PostBonusLoader(private val post: QzPost, private val activity: QzPostActivity) {

    suspend fun load() {
        try {
            val favState = ApiClient.getFavState(post.aid)
            // The pair's first value is the voted flag and the second is the count. If
            // activity.post is null it stays null.
            activity.post = activity.post?.copy(
                post = post.copy(
                    hasVoted = favState.first,
                    favCount = favState.second
                )
            )
            activity.renderPost()
        } catch (e: Exception) {
            UrlRouter.showToast(activity, QzPostActivity.errorMessage(activity, e))
        }
    }
}
