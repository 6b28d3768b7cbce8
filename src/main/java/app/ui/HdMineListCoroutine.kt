/*
 * Fetches one page of the current tab and appends its cards, orders and sign-ups to items, in that
 * order. Page 1 replaces the items. After a result or a non-cancellation failure, it clears the
 * loading state and rebuilds the adapter from items plus any error text. The empty view is shown
 * only when no data item remains.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.HdMineActivity
import java.util.concurrent.CancellationException

/** 拉取列表 */
internal suspend fun HdMineActivity.loadHdMineList(page: Int) {
    var errMsg = ""
    try {
        val result = ApiClient.fetchOrderList(tab, page, selectedIndex, listId, 0.0, 0.0)
        // Clearing only after the fetch succeeds lets a failed refresh keep the old rows.
        if (page == 1) items.clear()
        result.cards.forEach { items.add(CardItem3(it)) }
        result.orders.forEach { items.add(OrderItem(it)) }
        result.bms.forEach { items.add(BitmapHolder(it)) }
        count = result.total
        hasMore = result.hasMore
        // The next page to request is stored, so loading page 1 sets page to 2.
        this.page = page + 1
    } catch (e: Exception) {
        if (e !is CancellationException) {
            // An ApiException's own message is used when it is non-blank; every other failure uses
            // net_fail.
            errMsg = if (e is ApiException) e.message.orEmpty() else ""
            if (e !is ApiException || errMsg.isBlank()) errMsg = getString(R.string.net_fail)
        } else {
            // A cancelled load was replaced by a newer one (resetList), whose answer is the one shown.
            return
        }
    }
    loading = false
    UrlRouter.setVisible(binding.hdProgress, false)
    binding.hdRefresh.isRefreshing = false
    adapter.setItems(buildItems(errMsg))
    val noData = items.none { it is CardItem3 || it is OrderItem || it is BitmapHolder }
    // The error replaces the tab hint only when the list ended up with no data.
    binding.hdEmpty.text = if (errMsg.isBlank() || !noData) {
        when (tab) {
            "fav" -> "还没有收藏过活动"
            "order" -> "还没有报名记录，去活动广场看看"
            "bm" -> "还没有人报名这场活动"
            else -> "还没有发布过活动"
        }
    } else {
        errMsg
    }
    UrlRouter.setVisible(binding.hdEmpty, noData)
}
