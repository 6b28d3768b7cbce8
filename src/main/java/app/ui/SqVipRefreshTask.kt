/*
 * Reloads VIP info into vipState and re-renders. API errors show their own message, and other
 * failures show a network string. The finally block always stops the refresh spinner.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.SqVipActivity

/**
 * 拉取套餐 + 权益（fetchVipInfo）并重渲染，成功/失败都收起下拉刷新转圈。
 */
internal suspend fun SqVipActivity.refreshVipInfo() {
    try {
        vipState = ApiClient.fetchVipInfo()
        SqVipActivity.render(this)
    } catch (e: Exception) {
        UrlRouter.showToast(this, if (e is ApiException) e.message else getString(R.string.net_fail))
    } finally {
        (binding.refreshLayout as SwipeRefreshLayout).isRefreshing = false
    }
}
