package cn.velbedex.ui

import android.content.Context
import app.api.ApiClient
import app.model.JsonModelParser
import app.model.PtPoolRow
import app.model.RiderPage
import kotlinx.coroutines.CancellationException
import org.json.JSONObject

/**
 * The rider centre's requests: the rider page (ptrider), the
 * work switch (rtwork) and an action on a pool row (rtgrab to take it, rtact for any other act).
 * Each answers a [Reply]: what was loaded (null on failure), the server's message, and whether the
 * request went through.
 */
class PtSources private constructor(private val context: Context) {

    class Reply<T>(val result: T?, val msg: String, val ok: Boolean)

    suspend fun riderPage(): Reply<RiderPage> = answer { ApiClient.fetchRider() }

    suspend fun toggleWork(): Reply<JSONObject> = answer { ApiClient.post("rtwork", emptyMap()) }

    /** state and loadingMsg are the caller's; the request carries the row id and the act. */
    suspend fun submit(item: PtPoolRow, kind: String, state: Int, loadingMsg: String): Reply<JSONObject> = answer {
        if (kind == "grab") ApiClient.post("rtgrab", mapOf("id" to item.id.toString()))
        else ApiClient.post("rtact", mapOf("id" to item.id.toString(), "act" to kind))
    }

    private suspend fun <T> answer(block: suspend () -> T): Reply<T> =
        try {
            val result = block()
            // A JSON answer carries its own text under tips.
            val msg = if (result is JSONObject) JsonModelParser.getString(result, "tips", "") else ""
            Reply(result, msg, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Reply(null, e.message ?: "", false)
        }

    companion object {
        fun from(context: Context): PtSources = PtSources(context)
    }
}
