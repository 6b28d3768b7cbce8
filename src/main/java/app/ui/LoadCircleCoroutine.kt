/*
 * Fetches the forum groups in one API call and rebuilds the adapter list: an optional hint row,
 * then a header plus one row per group, then a header plus one row per recent post.
 */
package app.ui

import app.api.ApiClient
import kotlin.coroutines.cancellation.CancellationException
import app.ui.TextItem4 as HintItem
import app.ui.ItemWrapper5 as PostItem

/** 拉取圈子与圈内最新动态，合并成一份列表源。 */
suspend fun GroupFragment.loadCircles() {
    binding?.swipeRefresh?.isRefreshing = true
    try {
        val head = ApiClient.instance.getForumGroups()
        // The view may be destroyed while the request is suspended; if so, return without touching
        // the adapter, and finally still runs.
        binding ?: return
        // 提示 / 社区圈子 / 圈内最新动态：分区头 + 项
        val items = mutableListOf<Any>()
        if (head.third.isNotBlank()) items.add(HintItem(head.third))
        val forums = head.first
        val hot = head.second
        if (forums.isNotEmpty()) {
            items.add(KeyedItem("社区圈子"))
            items.addAll(forums.map(::GroupHolder))
        }
        if (hot.isNotEmpty()) {
            items.add(KeyedItem("圈内最新动态"))
            items.addAll(hot.map(::PostItem))
        }
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    } catch (cancel: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of being shown as a
        // load-failure toast.
        throw cancel
    } catch (error: Exception) {
        UrlRouter.showToast(requireActivity(), error.message ?: "圈子加载失败")
    } finally {
        binding?.swipeRefresh?.isRefreshing = false
    }
}
