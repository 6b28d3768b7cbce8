/*
 * Posts a trimmed comment to the shdcomment endpoint for the activity's item, as a reply when
 * replyIndex is positive. On success it resets the reply target, updates the stored comment count
 * and reloads the first page of comments. The class also implements the suspend function type, so
 * invoke simply delegates to run.
 */
package app.ui

import app.api.PostRequest
import app.model.ShdDetail
import cn.velbedex.ui.ShdDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Publishes a comment (or reply) on the detail page's news item. */
class ShdCommentTask(
    private val activity: ShdDetailActivity,
    private val content: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            val nid = activity.activityId.toString()
            val message = content.trim()
            // A replyIndex of 0 or below sends an empty rid.
            val rid = if (activity.replyIndex > 0) activity.replyIndex.toString() else ""
            val payload: JSONObject = withContext(Dispatchers.IO, PostRequest("shdcomment", mapOf(
                "nid" to nid,
                "message" to message,
                "rid" to rid
            ), null) as suspend kotlinx.coroutines.CoroutineScope.() -> org.json.JSONObject)
            activity.replyIndex = 0
            UrlRouter.showToast(activity, payload.optString("msg", "评论成功"))
            // The comment count falls back to the current value when the response has no comments
            // field, and a null detail stays null.
            activity.detail = activity.detail?.let { ShdDetail.`copy$default`(it, false, false, payload.optInt("comments", it.comments), 0x6000) }
            activity.loadComments(1)
        } catch (e: Exception) {
            activity.showLoadError(e)
        }
    }
}
