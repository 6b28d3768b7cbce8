/*
 * Posts a "jyrefresh" request on the IO dispatcher, shows the server's message or a default toast,
 * then reloads the activity's data. Failures are handed to the activity's error handler.
 */
package app.ui

import app.api.ApiClient
import app.model.JsonModelParser
import cn.velbedex.ui.JyVipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/** JyVipActivity 的「刷新」请求。 */
class JyVipRefresher(
    private val activity: JyVipActivity,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Delegates to refresh, so the task can be launched as a suspend CoroutineScope lambda.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refresh()


    suspend fun refresh() {
        try {
            val data = withContext(Dispatchers.IO) { ApiClient.instance.post("jyrefresh", emptyMap()) }
            // A missing or blank "msg" leads to the default refreshed toast.
            val msgHint = JsonModelParser.getString(data, "msg", "")
            activity.showToast(if (msgHint.isBlank()) "已刷新，快去看看吧" else msgHint)
            activity.loadData()
        } catch (e: Exception) {
            // Cancellation returns quietly. Other errors go to handleErrorWithPoints with an empty
            // callback.
            if (e is CancellationException) return
            activity.handleErrorWithPoints(e) { }
        }
    }
}
