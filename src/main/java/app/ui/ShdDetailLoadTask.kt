/*
 * Sends a favourite request for request.nid and stores the returned flag in a new activity.detail.
 * It then updates the button and toasts the server message. Errors go to showLoadError.
 */
package app.ui

import app.api.ApiClient
import app.model.ShdDetail
import cn.velbedex.ui.ShdDetailActivity

class ShdDetailLoadTask(
    private val request: ShdDetail,
    private val activity: ShdDetailActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the favourite button launches it in. */
    constructor(request: ShdDetail, activity: ShdDetailActivity, completion: kotlin.coroutines.Continuation<*>?) : this(request, activity)

    /**
     * Runs as a coroutine block; the scope is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        try {
            val response = ApiClient.collectItem(request.nid)
            val collect = response.first
            val message = response.second
            // The new detail is built from request, not from the current activity.detail.
            activity.detail = ShdDetail.`copy$default`(request, false, collect, 0, 0xA000)
            activity.updateFavButton(collect)
            UrlRouter.showToast(activity, message)
        } catch (e: Exception) {
            activity.showLoadError(e)
        }
    }
}
