package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.api.AppPrefs
import cn.velbedex.R

/**
 * Loads the current page of wxq posts into the list and updates the refresh, progress and empty views.
 */
suspend fun ThreadFragment.loadWxqPosts() {
    try {
        val feed = ApiClient.searchFeed(page, typeId, subTypeId, AppPrefs.getFzId(), keyword, sortKey, scope)
        // A null binding means the view is gone after the await, so the results are dropped.
        val currentBinding = binding ?: return
        val firstPage = page == 1
        // Page 1 replaces the list and later pages append to it.
        if (firstPage) {
            groups.clear()
        }
        for (item in feed.items) {
            groups.add(ItemWrapper4(item))
        }
        hasMore = feed.hasMore
        isLoadingGroups = false
        currentBinding.swipeRefresh.isRefreshing = false
        currentBinding.wxqProgress.setVisible(false)
        // The adapter gets a full copy of groups each time, so both hold the same items.
        adapter.items.clear()
        adapter.items.addAll(groups)
        adapter.notifyDataSetChanged()
        currentBinding.wxqEmpty.setVisible(groups.isEmpty())
        if (groups.isEmpty()) {
            currentBinding.wxqEmpty.text = this.getEmptyMessage()
        }
    } catch (error: Exception) {
        // A cancelled load was replaced by a newer one (reloadGroups), which owns the flag and rows.
        if (error is java.util.concurrent.CancellationException) return
        val currentBinding = binding ?: return
        isLoadingGroups = false
        currentBinding.swipeRefresh.isRefreshing = false
        currentBinding.wxqProgress.setVisible(false)
        // Step the page back so the next load retries it. Page 1 stays at 1.
        if (page > 1) page--
        currentBinding.wxqEmpty.text = if (error is ApiException) error.msg else getString(R.string.net_fail)
        // The error text is shown only when nothing is loaded. Items already loaded stay visible.
        currentBinding.wxqEmpty.setVisible(groups.isEmpty())
        adapter.items.clear()
        adapter.items.addAll(groups)
        adapter.notifyDataSetChanged()
    }
}
