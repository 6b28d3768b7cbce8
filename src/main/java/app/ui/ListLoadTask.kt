/*
 * Loads one page of the filtered feed into the list fragment and refreshes its spinner, progress
 * bar and empty-state views. Page 1 clears the rows, then adds an optional title row and a
 * total-count row before the feed rows; later pages only append. On failure, the page counter
 * steps back and an error text is shown. A cancelled load returns without touching any state.
 */
package app.ui

import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import app.api.ApiException
import app.ui.ListItem as ItemWrapper
import cn.velbedex.R

suspend fun ClassifiedListFragment.loadPage() {
        try {
            val result = ApiClient.instance.fetchFeed(
                page = page,
                cateId = catId,
                subId = subId,
                adminId = region.regionId,
                billId = region.subRegion1Id,
                qId = region.subRegion2Id,
                keyword = keyword,
                sort = sortKey
            )
            // The view may have been destroyed while the request was suspended, so nothing is
            // updated once binding is null.
            val currentBinding = binding ?: return
            if (page == 1) {
                items.clear()
                if (!filter.title.isBlank()) {
                    items.add(TextItem2(filter.title))
                }
                if (result.total > 0) {
                    items.add(MessageItem("号码列表", "${result.total} 个"))
                }
            }
            for (item in result.items) {
                items.add(ItemWrapper(item))
            }
            // pendingReload stores the server's hasMore flag for the next page request.
            pendingReload = result.hasMore
            loadingMore = false
            (currentBinding.banner as SwipeRefreshLayout).isRefreshing = false
            (currentBinding.bmxProgress as ProgressBar).setVisible(false)
            adapter.setItems(items)
            currentBinding.bmxEmpty.setVisible(items.isEmpty())
            // The summary built from the server's note replaces the empty text only when no rows
            // exist at all.
            if (items.isEmpty()) {
                currentBinding.bmxEmpty.text = ClassifiedListFragment.buildSummaryText(this, result.note)
            }
        } catch (e: Exception) {
            // A cancelled load was replaced by a newer one (refresh), which owns the flag and rows.
            if (e is java.util.concurrent.CancellationException) return
            val currentBinding = binding ?: return
            loadingMore = false
            (currentBinding.banner as SwipeRefreshLayout).isRefreshing = false
            (currentBinding.bmxProgress as ProgressBar).setVisible(false)
            // Step back so the failed page is requested again
            if (page > 1) {
                page--
            }
            // An ApiException shows its own message; any other failure shows the generic network
            // string.
            currentBinding.bmxEmpty.text = if (e is ApiException) e.message else getString(R.string.net_fail)
            currentBinding.bmxEmpty.setVisible(items.isEmpty())
            adapter.setItems(items)
        }
    }
