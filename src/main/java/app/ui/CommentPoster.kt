/*
 * Posts a comment for the current listing on the IO dispatcher and, on success, clears the reply
 * target, picks a toast from the response's pending flag and reloads page 1 of the comments.
 * CommentPoster wraps that call as a suspend block over a CoroutineScope, so it can be launched
 * from the comment dialog.
 */
package app.ui

import app.api.PostRequest
import app.model.JsonModelParser
import app.util.ViewUtils
import cn.velbedex.ui.DjDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Submit a comment via Dispatchers.IO, then reload the first page of comments. */
private suspend fun DjDetailActivity.postCommentRequest(content: String) {
    try {
        val params = mapOf("lid" to listingId.toString(), "content" to content, "reply" to replyIndex.toString())
        val obj = withContext(Dispatchers.IO, PostRequest("djcomment", params, null) as suspend CoroutineScope.() -> JSONObject)
        // Reply state is cleared only after a successful post, so a failed post keeps its reply
        // target.
        replyIndex = 0; replyTarget = ""; ViewUtils.showToast(this, if (JsonModelParser.getFlexibleBoolean(obj,"pending",false)) "提交成功，请等待审核" else "发表成功")
        loadComments(1)
    } catch (e: Exception) {
        // A failure with a null message falls back to a generic toast, and the finally block
        // resets pending either way.
        ViewUtils.showToast(this, e.message ?: "发表失败")
    } finally { pending = false }
}

/** The block the comment dialog launches: posts content. */
class CommentPoster(private val activity: DjDetailActivity, private val content: String, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.postCommentRequest(content)
}
