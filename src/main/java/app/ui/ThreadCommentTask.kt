/*
 * Posts a comment on one post of the thread, then updates that post's comment count in the
 * activity's list and refreshes the list.
 */
package app.ui

import app.api.PostRequest
import app.model.Post
import cn.velbedex.ui.ThreadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Posts a comment (点评) on a single post, then bumps that post's count. */
class ThreadCommentTask(
    private val activity: ThreadActivity,
    private val message: String,
    private val thread: Post
) {
    suspend fun run() {
        try {
            val json: JSONObject = withContext(Dispatchers.IO, PostRequest("comment", mapOf(
                "tid" to activity.tid.toString(),
                "pid" to thread.pid.toString(),
                "message" to message
            ), null) as suspend kotlinx.coroutines.CoroutineScope.() -> org.json.JSONObject)
            val posts = activity.posts
            // Looks the post up by pid in the current list; if it is absent, nothing is replaced
            // but the list still refreshes.
            val idx = posts.indexOfFirst { it.pid == thread.pid }
            // Uses the server's count, or else one more than before: 4 becomes 5.
            if (idx >= 0) posts[idx] = Post.`copy$default`(posts[idx], json.optInt("comments", posts[idx].comments + 1), 0, false, 0, 286720)
            activity.refreshList()
            UrlRouter.showToast(activity, "点评成功")
        } catch (e: Exception) {
            UrlRouter.showToast(activity, e.message ?: "点评失败，请稍后再试")
        }
    }
}
