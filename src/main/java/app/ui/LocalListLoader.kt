/*
 * Fetches one page of the local list for the fragment's current city, category, keyword, town and
 * tab, then merges it into items and updates the refresh, progress and empty views. Page 1
 * replaces the list and later pages append to it. A failed load that already has rows steps the
 * page counter back, so the next load asks for the same page again.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R

/**
 * Loads a page of the local list into the fragment and updates its refresh, progress and empty views.
 */
suspend fun LocalFragment.loadLocalList() {
    try {
        val result = ApiClient.fetchListPage(
            cityId,
            category,
            page,
            ApiClient.PAGE_SIZE,
            sqId,
            resourceKey = 0x380,
            keystr = keyword,
            quyu = town,
            stype = tab,
        )
        // If the view was destroyed while the fetch ran, nothing is updated.
        val currentBinding = binding ?: return
        if (result.orders.isNotEmpty()) {
            extraItems = result.orders.map { it.key to it.name }
        }
        val loadedPage = page
        if (loadedPage == 1) {
            items.clear()
        }
        items.addAll(result.items)
        hasMore = result.hasMore
        loading = false
        currentBinding.lRefresh.isRefreshing = false
        currentBinding.lProgress.setVisible(false)
        renderList(if (!hasMore) 3 else 1)
        if (items.isEmpty()) {
            currentBinding.lEmpty.text = result.note.ifBlank { getString(R.string.empty) }
            currentBinding.lEmpty.setVisible(true)
            return
        }
        // The note is shown as a toast only for page 1, so it does not repeat while later pages
        // load.
        if (page == 1 && result.note.isNotBlank()) {
            requireContext().toast(result.note)
        }
    } catch (error: Exception) {
        val currentBinding = binding ?: return
        loading = false
        currentBinding.lRefresh.isRefreshing = false
        currentBinding.lProgress.setVisible(false)
        val message = if (error is ApiException) error.message else getString(R.string.net_fail)
        if (page == 1 && items.isEmpty()) {
            currentBinding.lEmpty.text = message
            currentBinding.lEmpty.setVisible(true)
            adapter.setItems(0, emptyList<Any>())
            return
        }
        // maxOf keeps page at least 1. For example, a failed page 3 sets page to 2, and a failed
        // refresh of page 1 with rows already shown stays at 1.
        page = maxOf(1, page - 1)
        adapter.setLoadState(1)
        requireActivity().toast(message)
    }
}
