/*
 * Sends a praise for one local feed item, then patches only that item's row in the fragment's list
 * and adapter.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.FeedItem
import app.model.copy
import cn.velbedex.R
import kotlin.coroutines.cancellation.CancellationException

/** Praise from the local tab (MultiCaseLambda kind 5): LocalFragment's twin of updateItem. */
suspend fun localPraise(fragment: LocalFragment, item: FeedItem) {
    try {
        val (refreshed, praise) = ApiClient.postLocalPraise(item.id)
        // The row is looked up by id after the call returns; if it is no longer in the list,
        // nothing is updated.
        val idx = fragment.items.indexOfFirst { it.id == item.id }
        if (idx < 0) return
        // Copying the current row, not the passed item, keeps any other changes made to it
        // meanwhile.
        val updated = fragment.items[idx].copy(praised = refreshed, praiseCount = praise)
        fragment.items[idx] = updated
        fragment.adapter.updateItem(updated)
    } catch (e: Exception) {
        // Cancellation is rethrown rather than toasted; ApiException shows the server's message,
        // other errors the network-failure string.
        if (e is CancellationException) throw e
        val msg = if (e is ApiException) e.message else fragment.getString(R.string.net_fail)
        UrlRouter.showToast(fragment.requireContext(), msg)
    }
}
