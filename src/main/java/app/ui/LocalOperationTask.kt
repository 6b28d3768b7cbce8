/*
 * Posts a praise for the activity's item, then rebinds its loaded detail with the returned praised
 * flag and count. Errors become a toast, and the finally block clears the busy flag on success and
 * on failure.
 */
package app.ui

import app.api.ApiClient
import app.model.copy
import cn.velbedex.ui.LocalActivity

internal suspend fun localOperationTask(activity: LocalActivity) {
    try {
        val result = ApiClient.postLocalPraise(activity.itemId)
        val base = activity.detail
        // With no detail loaded yet, the result is dropped without rebinding.
        if (base != null) {
            LocalActivity.bindDetail(activity, base.copy(
                praised = result.first, praiseCount = result.second))
        }
    } catch (e: Exception) {
        UrlRouter.showToast(activity, e.message ?: "操作失败")
    } finally {
        activity.isBusy = false
    }
}

/** The block the praise button of a local item launches. */
class LocalRequestTask(
    private val activity: LocalActivity,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = localOperationTask(activity)
}
