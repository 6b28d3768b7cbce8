/*
 * Asks the server to update the rider's work status, toasts its tips and reloads the rider info.
 */
package app.ui

import app.api.PostRequest
import app.model.JsonModelParser
import cn.velbedex.ui.PtRiderActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshRiderStatus(activity: PtRiderActivity) {
    try {
        val res = withContext(Dispatchers.IO, PostRequest("rtwork", emptyMap<String, Any>(), null) as suspend CoroutineScope.() -> JSONObject)
        // Reads "tips" rather than "msg"; a blank value gives the fixed text.
        val msg = JsonModelParser.getString(res, "tips", "")
        UrlRouter.showToast(activity, if (msg.isBlank()) "状态已更新" else msg)
        activity.loadRiderInfo()
    } catch (e: Exception) {
        // Cancellation is swallowed without reporting.
        if (e is CancellationException) return
        // An empty string is used when the messages map has no "rider" entry.
        AppUi.handleError(activity, e, activity.riderState.messages["rider"] ?: "")
    } finally {
        // The finally block runs after success, failure and swallowed cancellation alike, so the
        // control is re-enabled each time.
        activity.dataLoaded = false
        activity.binding.dividerEnd.isEnabled = true
    }
}
