/*
 * Deletes one comment by posting its cid to the toutiaocommentdel endpoint on the IO dispatcher,
 * then toasts and reloads comment page 1. Any exception goes to the activity's shared load-error
 * handler. The class also serves as a suspend block over CoroutineScope.
 */
package app.ui

import app.api.PostRequest
import app.model.ToutiaoComment
import cn.velbedex.ui.ToutiaoDetailActivity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToutiaoCommentDeleteCoroutine(
    private val activity: ToutiaoDetailActivity,
    private val comment: ToutiaoComment,
) : suspend (CoroutineScope) -> Unit {
    /** The form the comment menu's delete confirmation launches as a block. */
    constructor(comment: ToutiaoComment, activity: ToutiaoDetailActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity, comment)

    /**
     * When launched as a block, it only runs delete, and the scope goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = delete()

    suspend fun delete() {
        try {
            withContext(Dispatchers.IO, PostRequest("toutiaocommentdel", mapOf("cid" to comment.cid.toString()), null) as suspend CoroutineScope.() -> JSONObject)
            UrlRouter.showToast(activity, "已删除")
            activity.loadCommentPage(1)
        } catch (e: Exception) {
            ToutiaoDetailActivity.handleLoadError(activity, e)
        }
    }
}
