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
) {
    suspend fun delete() {
        try {
            // The request runs on the IO dispatcher; the toast and reload below run after it
            // returns.
            withContext(Dispatchers.IO, PostRequest("toutiaocommentdel", mapOf("cid" to comment.cid.toString()), null) as suspend CoroutineScope.() -> JSONObject)
            UrlRouter.showToast(activity, "已删除")
            // After deletion the comments reload from the first page.
            activity.loadCommentPage(1)
        } catch (e: Exception) {
            ToutiaoDetailActivity.handleLoadError(activity, e)
        }
    }
}
