/*
 * Loads the contacts for the detail's user and stores them in a copy of the cached detail marked
 * as contact unlocked. It then clears the index bar, rebinds and shows a success toast. Errors
 * other than cancellation go to reportLoadError.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.JyDetailActivity
import java.util.concurrent.CancellationException
import app.model.copy

internal suspend fun unlockContactTask(activity: JyDetailActivity) {
    try {
        val data = ApiClient.loadContacts(activity.userId)
        // If the detail is gone by now, the task returns without rebinding or a toast.
        val base = activity.detailData ?: return
        activity.detailData = base.copy(
            card = data.first, profile = data.second, contact = true)
        activity.binding.indexBar.removeAllViews()
        activity.bindDetail(activity.detailData!!)
        UrlRouter.showToast(activity, "已解锁联系方式")
    } catch (e: Exception) {
        if (e is CancellationException) return
        JyDetailActivity.reportLoadError(activity, e)
    }
}

/** The block the detail dialog launches: unlocks the contact. */
class UnlockContactTask(private val activity: JyDetailActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = unlockContactTask(activity)
}
