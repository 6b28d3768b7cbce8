/*
 * Fetches one page of orders for currentTab, appends it to orders (replacing on page one or
 * below), updates paging and tabs, and renders.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.DjOrdersActivity
import java.util.concurrent.CancellationException

internal suspend fun DjOrdersActivity.loadOrders(nextPage: Int) {
    try {
        val result = ApiClient.loadOrderList(page = nextPage, orderType = currentTab)
        if (nextPage <= 1) orders.clear()
        orders.addAll(result.orders)
        page = result.page
        hasMore = result.hasMore
        if (result.tabs.isNotEmpty()) {
            tabs.clear(); tabs.addAll(result.tabs); refreshTabs()
        }
        renderOrders()
        b.swipeRefresh.isRefreshing = false
    } catch (e: Exception) {
        b.swipeRefresh.isRefreshing = false
        // A cancelled load only stops the refresh spinner, with no toast or empty state.
        if (e !is CancellationException) {
            if (orders.isEmpty()) showEmptyState()
            showToast(e.message ?: "订单加载失败")
        }
    }
}
