/*
 * Loads one page of notices into items, records the paging state and unread count, then refreshes
 * the list. Errors lead to a login dialog or a toast.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.ui.NoticeActivity

suspend fun NoticeActivity.loadNoticesJob(pageNo: Int) {
try {
    val result = ApiClient.loadNotices(pageNo)
    // When the notice centre is off, the list is left unchanged, but finally still stops the
    // refresh.
    if (!result.on) {
        UrlRouter.showToast(this@loadNoticesJob, "消息中心暂未开启")
        return
    }
    // the first page replaces the current list
    if (pageNo == 1) items.clear()
    items.addAll(result.items)
    page = result.page
    hasMore = result.more
    total = result.unread
    updateList()

    binding.btnReadAll.setVisible(total > 0)
} catch (e: ApiException) {
    // A 401 code asks the user to log in.
    if (e.code == 401) {
        showLoginDialog()
    } else {
        UrlRouter.showToast(this@loadNoticesJob, e.message.orEmpty())
    }
} catch (e: Exception) {
    UrlRouter.showToast(this@loadNoticesJob, "加载失败，请下拉重试")
} finally {
    loading = false
    binding.refresh.isRefreshing = false
}
}
