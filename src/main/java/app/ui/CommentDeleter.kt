/*
 * Deletes one comment on the server and then brings QzPostActivity's local state in line with it.
 * If the server call fails, the error is shown and no local state changes. Only after success is
 * the comment removed from replies, the post's reply count lowered and the post rendered again.
 */
package app.ui

import app.api.ApiClient
import app.model.PostDetail
import app.model.QzComment
import app.model.QzPost
import cn.velbedex.ui.QzPostActivity

class CommentDeleter(private val comment: QzComment, private val activity: QzPostActivity) {

    suspend fun delete() {
        try {
            ApiClient.deleteComment2(comment.cid)
        } catch (e: Exception) {
            UrlRouter.showToast(activity, activity.errorText(e)); return
        }
        try {
            // Every reply whose cid matches is removed, so duplicate entries go too.
            activity.replies.removeIf {
                it.cid == comment.cid
            }
            // The copied post has its reply count lowered by one, with a floor of zero, so a count
            // of 0 stays 0. If post or its inner post is null, nothing changes.
            activity.post?.let { cur ->
                cur.post?.let { inner ->
                    activity.post = PostDetail.`copy$default`(cur, QzPost.copy(inner, 0, 0, (inner.replies - 1).coerceAtLeast(0), false, false, false, false, 16384 or 32768 or 8388608 or 16777216 or 67108864 or 134217728), null, false, 12)
                }
            }
            UrlRouter.showToast(activity, "评论已删除")
            activity.renderPost()
        } catch (e: Exception) {
            UrlRouter.showToast(activity, activity.errorText(e))
        }
    }
}
