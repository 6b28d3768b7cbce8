/*
 * Posts an empty map to "jyrefresh", then toasts the returned msg or a default text and reloads
 * the profile. Only the post runs on the IO dispatcher, and the toast and reload stay on the
 * caller's context. Errors other than cancellation go to AppUi.handleErrorWithPoints with a
 * JyMineActionLambda built from the activity and 0.
 */
package app.ui

import app.api.ApiClient
import app.model.JsonModelParser
import cn.velbedex.ui.JyMineActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.CancellationException

suspend fun refreshMine(activity: JyMineActivity) {
                try {
                    val payload = mapOf<String, String>()
                    val result = withContext(Dispatchers.IO) {
                        ApiClient.postJson("jyrefresh", payload)
                    }
                    // If postJson returns anything else, the cast throws, and that exception takes
                    // the same error path as a failed request.
                    val json = result as JSONObject
                    val msg = JsonModelParser.getString(json, "msg", "")
                    UrlRouter.showToast(activity, if (msg.isBlank()) "已刷新，快去看看吧" else msg)
                    activity.loadProfile()
                } catch (e: Exception) {
                    if (e is CancellationException) return
                    val u = activity
                    val v = JyMineActionLambda(activity, 0)
                    AppUi.handleErrorWithPoints(u, e, v)
                }
            }

/** The block the mine screen launches: refreshes it. */
class RefreshMineTask(private val activity: JyMineActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refreshMine(activity)
}
