package app.ui

import app.api.ApiClient
import app.model.QzComment
import cn.velbedex.ui.QzPostActivity

class CommentDeleter(private val comment: QzComment, private val activity: QzPostActivity) {

    suspend fun delete() {
        try {
            // A failed delete shows the error and returns before any local list or count changes.
            ApiClient.deleteComment2(comment.cid)
        } catch (e: Exception) {
            UrlRouter.showToast(activity, activity.errorText(e)); return
        }
        try {
            activity.replies.removeIf {
                it.cid == comment.cid
            }
            // The reply count drops by one but is clamped at zero, so 0 stays 0.
            activity.post?.let { cur ->
                cur.post?.let { inner ->
                    activity.post = cur.copy(post = inner.copy(replies = (inner.replies - 1).coerceAtLeast(0)))
                }
            }
            UrlRouter.showToast(activity, "评论已删除")
            activity.renderPost()
        } catch (e: Exception) {
            UrlRouter.showToast(activity, activity.errorText(e))
        }
    }
}
