package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import cn.velbedex.ui.RankActivity
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

suspend fun RankActivity.loadRank() {
        try {
            val page = ApiClient.instance.fetchRankList(30, tab, order, since = if (period == "all") "" else period)
            adapter.setTab(tab, order, period, page.items as ArrayList)
            b.empty.setVisible(page.items.isEmpty())
        } catch (e: Exception) {
            // A cancelled load was replaced by a newer one (loadRankings), which owns the list.
            if (e is CancellationException) throw e
            showToast(e.message ?: "排行榜加载失败")
        } finally {
            // Runs on success and failure alike, so the spinner stops; a cancelled load leaves it to the newer one.
            if (coroutineContext.isActive) {
                loading = false
                (b.frameA as SwipeRefreshLayout).isRefreshing = false
            }
        }
    }
