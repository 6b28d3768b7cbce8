/*
 * Sends a reply to the current circle post and shows the outcome on the post screen. The request
 * carries the activity's post id and reply-target id and runs on the IO dispatcher, after which
 * the post reloads from page 1. Any failure shows only an error toast, and both paths clear the
 * sending flag and re-render.
 */
package app.ui

import cn.velbedex.ui.QzPostActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.api.PostRequest
import app.model.JsonModelParser

class CircleReplySubmitter(
    private val activity: QzPostActivity,
    private val content: String
) {
    suspend fun submit() {
        try {
            val request = mapOf(
                "aid" to activity.postId.toString(),
                "message" to content,
                "rid" to activity.replyToId.toString()
            )
            // The PostRequest instance is cast to a suspend block so withContext runs it on
            // Dispatchers.IO and returns its JSON result.
            @Suppress("UNCHECKED_CAST")
            val result = withContext(
                Dispatchers.IO,
                PostRequest("qzreply", request, null) as suspend CoroutineScope.() -> JSONObject
            )
            // The input (tabs holds the reply box) and reply target are cleared only after the server accepts the reply, so a
            // failed send keeps the typed text.
            (activity.binding.tabs as android.widget.EditText).setText("")
            activity.setReplyTarget(null)
            // The server's msg wins. Without it, the text depends on the pending flag, which tells
            // a reply awaiting review apart from one already posted.
            UrlRouter.showToast(
                activity,
                result.optString(
                    "msg",
                    if (JsonModelParser.getFlexibleBoolean(
                            result,
                            "pending",
                            false
                        )
                    ) "已提交，等待管理员审核" else "评论成功"
                )
            )
            activity.loadPage(1)
        } catch (e: Exception) {
            UrlRouter.showToast(
                activity,
                activity.errorText(e)
            )
        }
        activity.sending = false
        activity.renderPost()
    }
}
