/*
 * Fetches one page of orders for the screen's current status and keyword and merges it into the
 * adapter. Page 1 replaces the rows and the tabs; later pages are appended. It records whether
 * more pages remain, stops the refresh spinner and refreshes the empty state.
 */
package app.ui

import app.api.ApiClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.velbedex.ui.ScOrdersActivity
import app.model.ScoOrderPage as OrderPage
import java.util.concurrent.CancellationException

suspend fun ScOrdersActivity.loadOrders(page: Int) {
        try {
            val result: OrderPage = ApiClient.instance.getOrders(page, status, keyword)
            loaded = result.hasMore
            emptyMessages = result.emptyState
            val items = result.items
            if (page == 1) {
                tabs = result.tabs
                renderTabs()
                adapter.items.clear()
                adapter.items.addAll(items)
                adapter.notifyDataSetChanged()
            } else {
                // The size is taken before appending, so 20 existing rows plus 10 new ones notify
                // positions 20 to 29.
                val start = adapter.items.size
                adapter.items.addAll(items)
                adapter.notifyItemRangeInserted(start, items.size)
            }
            (binding.topLeftType as SwipeRefreshLayout).isRefreshing = false
            // Both branches pass the total number of rows now shown.
            updateEmptyState(if (page == 1) items.size else adapter.items.size)
        } catch (e: Exception) {
            // A cancelled load was replaced by a newer one (loadPage), which clears the flag.
            if (e is CancellationException) return
            (binding.topLeftType as SwipeRefreshLayout).isRefreshing = false
            showLoadError(e)
        }
        // Runs on success and failure alike; a cancelled load has returned above.
        loading = false
    }
