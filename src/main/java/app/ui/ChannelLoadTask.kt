/*
 * Loads one batch of a channel's products into the host ChannelActivity and updates its filter,
 * sort and result views. When append is 1 it first refreshes the host's channel state and then
 * replaces the list; otherwise it adds the items at the end. The host's loading flag is reset
 * after either success or a caught error.
 */
package app.ui

import android.content.Intent

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.ui.ChannelActivity
import cn.velbedex.ui.LoginActivity

/**
 * 频道列表加载：append == 1 时先拉频道信息，再拉列表 → 渲染筛选/排序 →
 * 替换（append == 1）或追加列表。
 */
class ChannelLoadTask(private val append: Int, private val host: ChannelActivity) {
    suspend operator fun invoke() {
        val h = host
        val api = ApiClient.instance
        try {
            if (append == 1) h.state = api.fetchChannel(h.channelId)
            val r = api.getChannelList(append, h.category, h.channelId, h.keyword, h.sort)
            h.refreshing = r.hasMore
            val empty = r.empty
            val adapter = h.adapter.value as ProductListAdapter
            // Empty category or sort lists in the response fall back to those kept in the channel
            // state.
            val cats = r.categories.ifEmpty { h.state.cats }
            val sorts = r.sorts.ifEmpty { h.state.sorts }
            ChannelActivity.renderChannel(h, cats, sorts, r.publish, empty)
            if (append == 1) {
                adapter.items.clear(); adapter.items.addAll(r.items); adapter.notifyDataSetChanged()
            } else {
                val start = adapter.items.size; adapter.items.addAll(r.items)
                // For example, 20 rows plus 10 new ones notify only positions 20 to 29.
                adapter.notifyItemRangeInserted(start, r.items.size)
            }
            h.b.refreshLayout.isRefreshing = false
            h.showResult(adapter.items.size, empty)
        } catch (e: Exception) {
            h.b.refreshLayout.isRefreshing = false
            // A 401 opens the login screen; any other failure shows its message or the default
            // text.
            if (e is ApiException && e.code == 401) h.startActivity(Intent(h, LoginActivity::class.java))
            else UrlRouter.showToast(h, e.message ?: "频道加载失败")
            h.showResult((h.adapter.value as ProductListAdapter).items.size, h.state.empty)
        }
        h.loading = false
    }
}
