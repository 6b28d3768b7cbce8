/*
 * Sends a praise for a feed item, then writes the returned praised flag and count into the
 * fragment's list and its adapter. If the item is no longer in the list, nothing changes. Failures
 * toast the API message or net_fail.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.FeedItem
import cn.velbedex.R
import app.model.copy

suspend fun updateItem(fd: FeedFragment, item: FeedItem) {
        try {
            val (refreshed, praise) = ApiClient.postLocalPraise(item.id)
            val idx = fd.items.indexOfFirst { it.id == item.id }
            if (idx < 0) return
            val updated = fd.items[idx].copy(praised = refreshed, praiseCount = praise)
            fd.items[idx] = updated
            fd.adapter.updateItem(updated)
        } catch (e: Exception) {
            val msg = if (e is ApiException) e.msg else fd.getString(R.string.net_fail)
            UrlRouter.showToast(fd.requireContext(), msg)
        }
    }
