/*
 * Pins the profile for info days by posting days to jytop on the IO dispatcher. It then shows the
 * server's msg and reloads the activity's data. PinTopCoroutine wraps this call as a suspend block
 * that takes a CoroutineScope.
 */
package app.ui

import app.api.ApiClient
import app.model.JsonModelParser
import cn.velbedex.ui.JyVipActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun pinTopCoroutine(info: Int, activity: JyVipActivity) {
    try {
        val params = hashMapOf("days" to info.toString())
        val json = withContext(Dispatchers.IO) {
            ApiClient.post("jytop", params)
        }
        val msg = JsonModelParser.getString(json, "msg", "")
        // A blank msg falls back to local text, so info 7 shows 已置顶 7 天.
        UrlRouter.showToast(activity, msg.ifBlank { "已置顶 $info 天" })
        activity.loadData()
    } catch (e: Exception) {
        // Cancellation is dropped silently, and other errors go to handleErrorWithPoints.
        if (e !is CancellationException) {
            AppUi.handleErrorWithPoints(activity, e, SimpleLambda.SLOT_5)
        }
    }
}

/** The block the pin dialog launches: pins the profile for info days. */
class PinTopCoroutine(private val info: Int, private val activity: JyVipActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = pinTopCoroutine(info, activity)
}
