/*
 * Posts a praise for one feed item, then writes the returned top flag and praise count into the
 * activity's copy of that item and refreshes its row. Errors other than cancellation are shown as
 * a toast.
 */
package app.ui

import cn.velbedex.R
import cn.velbedex.ui.LocalCenterActivity
import app.api.ApiClient
import app.api.ApiException
import app.model.FeedItem
import app.model.copy
import kotlin.coroutines.cancellation.CancellationException

class LocalItemUpdateJob(
    private val item: FeedItem,
    private val activity: LocalCenterActivity,
) {

    suspend fun run() {
        try {
            val (isTop, updatedCount) = ApiClient.postLocalPraise(item.id)
            val index = activity.items.indexOfFirst { it.id == item.id }
            // If the item left the list while the request ran, the result is dropped.
            if (index < 0) return
            activity.items[index] = activity.items[index].copy(
                praiseCount = updatedCount,
                top = isTop,
            )
            activity.adapter.updateItem(activity.items[index])
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showToast(
                activity,
                if (e is ApiException) e.message else activity.getString(R.string.net_fail)
            )
        }
    }
}
