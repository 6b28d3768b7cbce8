/*
 * Deletes the post shown by QzPostActivity through "qzpostdel" and closes the activity. The
 * response body is ignored, so any call that does not throw counts as success. On error the text
 * from errorText is shown and the activity stays open.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.QzPostActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QzPostDeleter(private val activity: QzPostActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()


    suspend operator fun invoke() {
        try {
            val params = mapOf("aid" to activity.postId.toString())
            withContext(Dispatchers.IO) { ApiClient.instance.post("qzpostdel", params) }
            activity.showToast("已删除")
            activity.finish()
        } catch (e: Exception) {
            activity.showToast(activity.errorText(e))
        }
    }
}
