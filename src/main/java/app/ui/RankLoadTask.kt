package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import cn.velbedex.ui.RankActivity

suspend fun RankActivity.loadRank() {
        try {
            val page = ApiClient.instance.fetchRankList(30, tab, order, since = "")
            adapter.setTab(tab, order, period, page.items as ArrayList)
            b.empty.setVisible(page.items.isEmpty())
        } catch (e: Exception) {
            showToast(e.message ?: "排行榜加载失败")
        } finally {
            // Runs on success and failure alike, so the spinner stops and another load can start.
            loading = false
            (b.frameA as SwipeRefreshLayout).isRefreshing = false
        }
    }
