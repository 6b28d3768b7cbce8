/*
 * Fetches one page of errand orders for PtMineActivity, using its role, keyword and status filter,
 * and puts the rows into the activity adapter. The try block only collects the items, hasMore and
 * an error text. The UI reset after it runs on both success and failure. Page 1 replaces the
 * adapter contents, and later pages append with a range insert.
 */
package app.ui

import app.api.ApiException
import app.api.ApiService
import app.model.PtMeta

import cn.velbedex.ui.PtMineActivity
import cn.velbedex.ui.ptMEmpty
import cn.velbedex.ui.ptMProgress
import cn.velbedex.ui.ptMRefresh
import app.model.PtCard as OrderSection

import java.util.ArrayList
import java.util.concurrent.CancellationException

class PtMineOrderLoader(
    private val activity: PtMineActivity,
    private val page: Int
) {

    suspend fun load() {
        var error = ""
        var items = ArrayList<OrderSection>()
        var hasMore = false

        try {
            val result = ApiService.fetchMinePage(
                activity.role,
                page,
                activity.keyword,
                activity.statusFilter,
                false
            )
            val fetchedItems = result.list
            val fetchedTabs = result.tabs
            items = ArrayList(fetchedItems)
            hasMore = result.hasMore
            // activity.page moves only after a successful fetch, so a failed page keeps the
            // previous number.
            activity.page = page
            activity.stats = result.stats
            // Tabs are merged only when the server sends some; an empty tab list keeps the current
            // ones.
            if (!fetchedTabs.isEmpty()) {
                activity.listData = PtMeta.withMineTabs(activity.listData, fetchedTabs)
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                return
            }

            // Only an ApiException message is kept; other exceptions, or a blank message, fall
            // back to the fixed failure text.
            error = (e as? ApiException)?.message.orEmpty()
            if (error.isBlank()) {
                error = "订单加载失败"
            }
        }

        activity.loading = false
        UrlRouter.setVisible(activity.binding.ptMProgress, false)
        activity.binding.ptMRefresh.isRefreshing = false
        activity.hasMore = hasMore

        // The flags and spinner are reset before this check, so a finishing activity is not left
        // marked as loading, but its adapter is left untouched.
        if (activity.isFinishing) {
            return
        }

        val adapter = activity.adapter
        if (page == 1) {
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
        } else {
            val start = adapter.items.size
            adapter.items.addAll(items)
            adapter.notifyItemRangeInserted(start, items.size)
        }

        PtMineActivity.updateStats(activity)

        // With no error, the same label holds the empty-list prompt. It is visible only when the
        // adapter has no rows, so a failed later page shows no error text.
        if (error.isBlank()) {
            error = "还没有跑腿订单，点右上角下一单"
        }

        activity.binding.ptMEmpty.text = error
        UrlRouter.setVisible(activity.binding.ptMEmpty, adapter.items.size == 0)
    }
}
