/*
 * Deletes one comment by posting its id on the IO dispatcher, then updates the detail activity: it
 * clears reply state that pointed at the deleted comment, shows a message and reloads comments
 * from page 1. Any exception is shown as a message instead. The activity's active flag is cleared
 * on both paths.
 */
package app.ui

import app.api.PostRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Implementing a suspend function type lets an instance be passed directly as a coroutine block,
 * and invoke simply runs run.
 */
class DeleteCommentTask(
    private val commentId: Int,
    private val activity: cn.velbedex.ui.DjDetailActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the delete confirmation launches as a block. */
    constructor(commentId: Int, activity: cn.velbedex.ui.DjDetailActivity, completion: kotlin.coroutines.Continuation<*>?) : this(commentId, activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            val params = mapOf(
                kotlin.Pair("cid", commentId.toString())
            )
            // The JSON result is discarded; only success or a thrown exception decides which
            // branch follows.
            withContext(
                Dispatchers.IO,
                PostRequest("djcommentdel", params, null) as suspend CoroutineScope.() -> JSONObject
            )
            // The reply index and target are reset only when they refer to the comment just
            // deleted.
            if (activity.replyIndex == commentId) {
                activity.replyIndex = 0
                activity.replyTarget = ""
            }
            ViewUtils.showMessage(activity, "已删除")
            activity.loadComments(1)
        } catch (error: Exception) {
            ViewUtils.showMessage(activity, error.message ?: "删除失败")
        } finally {
            // In finally, so the flag is cleared after success and after a caught failure alike.
            activity.active = false
        }
    }
}
