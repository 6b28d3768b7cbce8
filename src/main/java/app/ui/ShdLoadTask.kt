/*
 * Deletes one comment by its cid, shows the text the server returns, and reloads the comments from
 * page 1. Launching an instance as a coroutine body runs delete.
 */
package app.ui

import app.api.ApiClient
import app.model.ShdComment
import cn.velbedex.ui.ShdDetailActivity

/** 执行操作后提示结果并重新加载第一页的协程 */
class ShdLoadTask(
    private val activity: ShdDetailActivity,
    private val comment: ShdComment,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the comment menu launches it in. */
    constructor(activity: ShdDetailActivity, comment: ShdComment, completion: kotlin.coroutines.Continuation<*>?) : this(activity, comment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = delete()

    suspend fun delete() {
        try {
            val info = ApiClient.instance.deleteComment(comment.cid)
            UrlRouter.showToast(activity, info)
            activity.loadComments(1)
        } catch (e: Exception) {
            // Exceptions thrown by either the delete or the loadComments call go to the activity's
            // load-error display.
            activity.showLoadError(e)
        }
    }
}
