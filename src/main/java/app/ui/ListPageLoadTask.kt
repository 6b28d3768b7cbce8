/*
 * Loads one page of the feed for a ColumnFeedView and merges it into that view's columns, counters
 * and footer.
 */
package app.ui

import app.api.ApiClient
import kotlin.coroutines.cancellation.CancellationException

/** 加载某一页列表的协程 */
class ListPageLoadTask(
    private val host: ColumnFeedView,
    private val page: Int,
) {
    suspend fun load() {
        // Cancellation is rethrown and leaves loading unchanged. Any other failure clears loading,
        // turns the footer into a retry prompt, and touches nothing else.
        val feed = try {
            ApiClient.instance.fetchFeed(host.query, page, host.sidePadding)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            host.loading = false
            host.footerText.text = "加载失败，点击重试"
            return
        }
        host.loading = false
        // Results that arrive after the activity starts finishing are dropped.
        if (host.activity.isFinishing) return
        // A page of 1 or lower replaces the content: every column is emptied and loadedCount is
        // reset before the new items are appended.
        if (page <= 1) {
            host.columns.forEach { it.removeAllViews() }
            host.loadedCount = 0
        }
        host.total = feed.total
        host.hasMore = feed.hasMore
        host.appendItems(feed.items)
        host.updateFooter()
        host.onFeed(feed)
    }
}
