/*
 * Loads one page of the goods feed using the owner fragment's filter fields, merges it into
 * `owner.items`, and updates the refresh spinner, progress bar, empty text and adapter. A
 * cancelled request changes nothing, and a failed one rolls back the page counter. The `finally`
 * block clears `loadJob` only if no newer request has started.
 */
package app.ui

import app.api.ApiClient
import java.util.concurrent.CancellationException

/** Executes one page load for goods feed and updates adapter/progress/empty state. */
/** Loads one goods page and clears the pending job when the request ID still matches. */
internal suspend fun loadGoodsListJob(owner: BusinessCircleFragment, currentPage: Int, currentRequestSeq: Int) {
        try {
            val shopFeed = ApiClient.getShangquanFeed(currentPage, owner.categoryId, owner.subCategoryId, owner.regionId, owner.areaId, owner.tab, owner.keyword)
            // Page 1 replaces the list, as on refresh; page 3, for instance, appends.
            if (currentPage == 1) owner.items.clear()
            owner.items.addAll(shopFeed.items)
            // Whether the server reports more pages is stored in `loadingMore`.
            owner.loadingMore = shopFeed.hasMore
            owner.binding!!.refresh.isRefreshing = false
            owner.binding!!.sqProgress.setVisible(false)
            owner.adapter.setItems(owner.items)
            owner.binding!!.sqEmpty.setVisible(owner.items.isEmpty())
        } catch (t: Exception) {
            // Cancellation returns without touching the UI; the `finally` block still runs.
            if (t is CancellationException) {
                return
            } else {
                // If page 3 fails, `page` goes back to 2 so the next load-more retries page 3; a
                // failure on page 1 leaves it unchanged.
                if (currentPage > 1) owner.page = currentPage - 1
                owner.binding!!.refresh.isRefreshing = false
                owner.binding!!.sqProgress.setVisible(false)
                owner.binding!!.sqEmpty.setText("加载失败，请重试")
                owner.binding!!.sqEmpty.setVisible(owner.items.isEmpty())
                owner.adapter.setItems(owner.items)
            }
        } finally {
            // A stale request finishing after a newer one leaves the newer job in `loadJob`.
            if (currentRequestSeq == owner.requestSeq) owner.loadJob = null
        }
}
