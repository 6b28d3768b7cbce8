/*
 * Sends an interview invite for a resume as a POST with the given fields, off the main thread, and
 * shows the server's reply as a toast on the activity.
 */
package app.ui

import app.api.PostRequest
import app.model.JsonModelParser
import cn.velbedex.ui.LgResumeActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun submitInvite(
    rid: Int,
    name: String,
    phone: String,
    interviewDate: String,
    collectionAddress: String,
    remark: String,
    activity: LgResumeActivity
) {
    try {
        // Keys are the server's field names; rid is sent as its decimal string, so 42 becomes
        // "42".
        val params = mapOf(
            "getrid" to rid.toString(),
            "name" to name,
            "tel" to phone,
            "interview_time" to interviewDate,
            "address" to collectionAddress,
            "remarks" to remark
        )
        // The request block runs on the IO dispatcher, and its JSON result comes back here.
        val res = withContext(Dispatchers.IO, PostRequest("lginvite", params, null) as suspend CoroutineScope.() -> JSONObject)
        val msg = JsonModelParser.getString(res, "msg", "")
        // A missing or blank msg falls back to the fixed confirmation text.
        UrlRouter.showToast(activity, if (msg.isBlank()) "邀请已发出" else msg)
    } catch (e: Exception) {
        // Every exception except cancellation ends here; cancellation is rethrown to the caller.
        if (e is CancellationException) throw e
        // Failures other than cancellation are handed to the activity's error handling.
        AppUi.handleErrorWithVip(activity, e)
    }
}
