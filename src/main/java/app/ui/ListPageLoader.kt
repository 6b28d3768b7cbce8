package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import java.util.concurrent.CancellationException

/**
 * Loads one page of [owner]'s list. [type] 1 loads the feed, 2 the topics,
 * anything else the thread list. The pending job is cleared when
 * [requestId] is still the owner's current request.
 */
@Suppress("LongParameterList")
internal suspend fun loadListPage(
    type: Int,
    page: Int,
    size: Int,
    category: String,
    owner: QzFragment,
    kind: String,
    cursor: String,
    requestId: Int
) {
    try {
        val newItems = mutableListOf<ListItemBase>()
        when (type) {
            2 -> {
                // Topic pages always request 20 items, not [size].
                val tagPage = ApiClient.loadTopics(page, 20, kind, category, "")
                tagPage.topics.forEach { newItems.add(TopicItem2(it.toVideoItem())) }
                owner.hasMore = tagPage.page.hasMore
            }
            1 -> {
                val (list, more) = ApiClient.fetchFeed(page, size, "", category)
                list.forEach { newItems.add(CircleHolder(it)) }
                owner.hasMore = more.hasMore
            }
            else -> {
                val feed = ApiClient.loadThreadList(
                    page, owner.circleId, owner.forumId, 0, 0,
                    owner.pageIndex, cursor, "", category
                )
                // On page 1, items from buildItems come before the threads.
                if (page == 1) newItems.addAll(owner.headerItems() as List<ListItemBase>)
                feed.items.forEach { newItems.add(CirclePostItem(it)) }
                owner.hasMore = feed.hasMore
            }
        }
        // If the view is gone, results are dropped; finally still runs.
        val b = owner.binding ?: return
        val list = owner.items
        // Page 1 replaces the list; later pages append.
        if (page == 1) list.clear()
        list.addAll(newItems)
        b.refresher.isRefreshing = false
        b.qzProgress.setVisible(false)
        owner.adapter.setItems(list)
        b.qzEmpty.setVisible(list.isEmpty())
        if (list.isEmpty()) b.qzEmpty.text = owner.emptyText()
    } catch (e: Exception) {
        // Cancellation leaves the UI untouched; only the finally block runs.
        if (e is CancellationException) return
        val b = owner.binding
        b?.let { binding ->
            binding.refresher.isRefreshing = false
            binding.qzProgress.setVisible(false)
            // Step back so the failed page is requested again.
            if (page > 1) owner.pageNumber = page - 1
            // ApiException shows its reason; other errors show the generic network text.
            binding.qzEmpty.text = if (e is ApiException) {
                e.message
            } else {
                owner.getString(R.string.net_fail)
            }
            // Already loaded items stay visible after a failure.
            binding.qzEmpty.setVisible(owner.items.isEmpty())
            owner.adapter.setItems(owner.items)
        }
    } finally {
        // A newer request may own loadJob by now, so only the matching request clears it.
        if (requestId == owner.requestSeq) {
            owner.loadJob = null
        }
    }
}
