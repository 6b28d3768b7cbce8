/*
 * Sends a start-bargain request for the activity's goods id off the main thread, then stores the
 * returned kind id, shows the server message and reloads the page. Any request failure goes to
 * handleLoadError, and the activity state stays unchanged.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.BargainViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 砍价详情页「发起砍价」请求。 */
class BargainStartTask(private val activity: BargainViewActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the start button launches it in. */
    constructor(activity: BargainViewActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    /**
     * Lets the task run wherever a suspend CoroutineScope lambda is expected, by delegating to
     * start.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = start()

    suspend fun start() {
        val data = try {
            val params = ApiClient.buildParams(mapOf("gid" to activity.goodsId.toString()))
            withContext(Dispatchers.IO) { ApiClient.instance.post("kjstart", params) }
        } catch (e: Exception) {
            BargainViewActivity.handleLoadError(activity, e)
            return
        }
        // optInt falls back to the current kindId, so a response without "kid" keeps the existing
        // value.
        activity.kindId = data.optInt("kid", activity.kindId)
        activity.showToast(data.optString("msg", "申请成功"))
        activity.startLoading()
    }
}
