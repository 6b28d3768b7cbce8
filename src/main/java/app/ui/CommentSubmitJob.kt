/*
 * Posts a trimmed comment for the current article on the IO dispatcher. It then clears the reply
 * target, refreshes the article's comment count from the response and shows a toast chosen by the
 * "pending" flag. Only a non-pending comment reloads comment page 1. Errors go to handleLoadError,
 * and isReady is cleared on both paths.
 */
package app.ui

import app.api.ApiClient
import app.model.ToutiaoDetail
import cn.velbedex.ui.ToutiaoDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentSubmitJob(
    private val activity: ToutiaoDetailActivity,
    private val content: String
) {
    suspend fun run() {
        try {
            val trimmedText = content.trim()
            val formData = mapOf(
                "id" to activity.articleId.toString(),
                "message" to trimmedText,
                "rid" to activity.replyIndex.toString()  
            )
            
            val response = withContext(Dispatchers.IO) {
                ApiClient.postForm("toutiaocomment", formData)
            }

            activity.replyIndex = 0
            val isPending = response.optBoolean("pending", false)  
            activity.article = activity.article?.let {
                // If the response has no "comments" field, the current count is kept. With a null
                // article the copy is skipped and the count shown is 0.
                val updatedCount = response.optInt("comments", it.comments)
                ToutiaoDetail.copy(it, it.author, it.collected, updatedCount, 0x4000 or 0x8000)
            }
            activity.updateCommentCount(activity.article?.comments ?: 0)
            val message = if (isPending) "评论已提交，等待审核" else "评论成功"
            UrlRouter.showToast(activity, message)

            if (!isPending) {
                activity.loadCommentPage(1)
            }
        } catch (e: Exception) {
            ToutiaoDetailActivity.handleLoadError(activity, e)  
        }
        // This runs after both a successful submit and a caught failure.
        activity.isReady = false  
    }
}
