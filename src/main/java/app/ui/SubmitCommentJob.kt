/*
 * Posts a comment for the given item on the IO dispatcher, then refetches that item's comments. It
 * passes the callback a copy of the item with the comment count raised by one and at most five
 * preview comments. Success dismisses the dialog; failure re-enables the submit button so the user
 * can retry.
 */
package app.ui

import android.content.Context
import android.widget.Button
import app.api.ApiClient
import app.api.ApiException
import app.api.AppPrefs
import app.api.PostRequest
import androidx.appcompat.app.AlertDialog as AlertDialog2
import app.model.BriefComment
import app.model.FeedItem
import cn.velbedex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 留言提交任务：提交 → 拉最新评论 → 合并本地评论 → 失败 toast 并恢复按钮。
class SubmitCommentJob(
    private val request: FeedItem,
    private val content: String,
    private val dialog: AlertDialog2,
    private val context: Context,
    private val callback: (FeedItem) -> Unit,
    private val submitButton: Button
) {
    // 提交留言：成功关闭对话框、toast 并回调更新后的条目；失败恢复按钮并 toast。
    suspend fun submit() {
        try {
            // The request posts to "localcomment" with the item id, the text and reply set to "0".
            val response = withContext(Dispatchers.IO, PostRequest(
                "localcomment",
                mapOf(
                    "id" to request.id.toString(),
                    "content" to content,
                    "reply" to "0"
                ), null
            ) as suspend kotlinx.coroutines.CoroutineScope.() -> org.json.JSONObject)
            // 拉取最新留言；接口异常时按空列表处理，不阻塞主流程。
            val serverComments = try {
                ApiClient.instance.getLocalComments(request.id).map {
                    BriefComment(
                        it.author.uid,
                        it.author.username,
                        it.replyTo,
                        it.content,
                        it.timeAgo
                    )
                }
            } catch (e: Exception) {
                emptyList()
            }
            val myUsername = AppPrefs.getUsername().let {
                if (it.isBlank()) "我" else it
            }
            // This local entry uses the stored uid and falls back to "我" when no username is
            // saved.
            val mine = BriefComment(AppPrefs.getUid(), myUsername, "", content, "刚刚")
            // 服务端列表里还没有这条留言时，把本地的一条放到最前面。
            val captured = if (serverComments.none { it.content == content }) {
                listOf(mine) + serverComments
            } else {
                serverComments
            }
            dialog.dismiss()
            // optBoolean returns false when "pending" is absent, which gives the plain success
            // message.
            val message = if (response.optBoolean("pending")) "提交成功，请等待审核" else "留言成功"
            UrlRouter.showToast(context, message)
            // The count is incremented by exactly one whether or not the refetch succeeded.
            callback.invoke(FeedItem.copy(request, 0, request.commentCount + 1, false, captured.take(5), 0x240000))
        } catch (e: Exception) {
            // The button is re-enabled only here. On success the dialog is dismissed instead.
            submitButton.isEnabled = true
            val msg = if (e is ApiException) e.message else context.getString(R.string.net_fail)
            UrlRouter.showToast(context, msg)
        }
    }
}
