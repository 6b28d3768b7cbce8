/*
 * Posts the given text as the monolog part to jysave on the IO dispatcher. It discards the reply
 * and ignores every exception, cancellation included, so callers never see a failure.
 */
package app.ui

import app.api.PostRequest
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveMonolog(text: String) {
    try {
        val params = linkedMapOf(
            "part" to "monolog",
            "content" to text
        )
        withContext(Dispatchers.IO) {
            (PostRequest("jysave", params, null) as suspend CoroutineScope.() -> JSONObject)(this)
        }
    } catch (e: Exception) {
        // ignore
    }
}
