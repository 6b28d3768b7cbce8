/*
 * Loads one page of items for the current page and tab, replaces the list with it, binds the
 * status chips and rows, and shows the manage button when isAdmin is set. API errors toast their
 * own message and other failures toast a string resource. The finally block hides both progress
 * indicators on every path.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.WxqManageActivity

/** 数据加载：刷新列表 + 状态切换 + 管理按钮显隐 */
suspend fun WxqManageActivity.loadWxqManage() {
    try {
        val result = ApiClient.instance.getWxqMine(page, tab)
        // finished holds the isAdmin flag; it alone decides whether the manage button below is
        // shown.
        finished = result.isAdmin
        items.clear()
        items.addAll(result.items)
        loadingMore = result.hasMore

        // 状态切换按钮
        UrlRouter.setVisible(binding.segBox, true)
        NavHelper.bindFilterChips(
            binding.seg, buildStatusOptions(this),
            WxqManageHandler(this, 0),
            WxqManageHandler(this, 1)
        )
        adapter.setItems(items)

        // The button is only shown here, never hidden, so a later load with finished false leaves
        // it visible.
        if (finished) {
            UrlRouter.setVisible(binding.toolbar.btnMore, true)
            binding.toolbar.btnMore.setImageResource(R.drawable.ic_menu)
            binding.toolbar.btnMore.contentDescription = "管理"
            binding.toolbar.btnMore.setOnClickListener(WxqManageClickListener(this, 2))
        }
    } catch (e: Exception) {
        val msg = if (e is ApiException) e.message.orEmpty() else getString(R.string.net_fail)
        UrlRouter.showToast(this, msg)
    } finally {
        UrlRouter.setVisible(binding.progress, false)
        binding.progressBar.isRefreshing = false
    }
}
