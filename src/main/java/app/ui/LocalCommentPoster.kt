/*
 * Posts a comment, or a reply to replyToIndex, for LocalActivity's item. It then clears the reply
 * target and reloads comments in a new lifecycleScope coroutine. It can run directly or as a
 * suspend block given a CoroutineScope, which only forwards to the no-argument invoke.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.model.JsonModelParser
import cn.velbedex.ui.LocalActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocalCommentPoster(private val activity: LocalActivity, private val content: String, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()


    suspend operator fun invoke() {
        try {
            val params = mapOf(
                "id" to activity.itemId.toString(),
                "content" to content,
                "reply" to activity.replyToIndex.toString()
            )
            val result = withContext(Dispatchers.IO) { ApiClient.instance.post("localcomment", params) }
            // The reply target is cleared only after a successful post, so a failed send keeps it.
            activity.replyToIndex = 0
            activity.replyToName = ""
            // The toast depends on the "pending" flag, read with a default of false.
            activity.showToast(if (JsonModelParser.getFlexibleBoolean(result, "pending", false)) "提交成功，请等待审核" else "留言成功")
            activity.lifecycleScope.launch { loadComments(activity) }
        } catch (e: Exception) {
            activity.showToast(e.message ?: "评论失败")
        } finally {
            // isPosting is cleared whether the post succeeds or throws.
            activity.isPosting = false
        }
    }
}
