/*
 * Fetches one page of circle posts and merges it into the activity's shared posts list, which is
 * then handed to the adapter. Paging, filter, sort and search state are read from the activity.
 * Page 1 rebuilds the list with header and empty-state rows, while later pages only append. Both
 * success and a non-cancellation failure end by clearing the loading flag and refreshing the
 * views.
 */
package app.ui

import cn.velbedex.ui.QzCircleActivity
import app.api.ApiClient
import app.model.JsonModelParser
import app.ui.TextMessage as CircleMessageItem
import java.util.concurrent.CancellationException

class CircleFeedLoader(private val activity: QzCircleActivity) {
    suspend fun load() {
        try {
            val isSearching = activity.searching
            // Search mode always asks for the user's own posts sorted by newest and ignores
            // activity.sortKey; otherwise all posts use the chosen sort.
            val scope = if (isSearching) "mine" else "all"
            val sort = if (isSearching) "new" else activity.sortKey
            val feed = ApiClient.fetchCirclePosts(
                page = activity.page,
                circleId = activity.circleId,
                filterMode = activity.filterMode,
                userId = 0,
                scope = scope,
                query = activity.searchQuery,
                sort = sort
            )
            // Page 1 starts a fresh list; later pages keep the earlier rows, so results
            // accumulate.
            if (activity.page == 1) {
                activity.posts.clear()
            }
            if (activity.page == 1) {
                if (!activity.searchQuery.isBlank()) {
                    activity.posts.add(CircleMessageItem("“" + activity.searchQuery + "” 共 " + JsonModelParser.formatCount(feed.total) + " 条内容"))
                }
                if (feed.items.isEmpty()) {
                    activity.posts.add(
                        CircleMessageItem(
                            if (activity.searching) {
                                "你在这个圈子还没发布过内容"
                            } else {
                                "这个圈子还没有内容，来发第一条吧"
                            }
                        )
                    )
                }
            }
            if (activity.page == 1) {
                QzCircleActivity.showTopCircles(activity, feed.items)
            }
            feed.items.forEach { post ->
                activity.posts.add(CirclePostItem(post))
            }
            activity.hasMore = feed.hasMore
        } catch (e: Exception) {
            // A cancelled load was replaced by a newer one (loadPosts), which owns the flag and
            // the posts.
            if (e is CancellationException) return
            // A failed later page steps the counter back so the next request retries it: for
            // example, a failed page 3 leaves page at 2. A failed first page instead replaces the
            // whole list with a single error row.
            if (activity.page > 1) {
                activity.page--
            } else {
                activity.posts.clear()
                activity.posts.add(CircleMessageItem(QzCircleActivity.errorMessage(activity, e)))
            }
            activity.hasMore = false
        }
        activity.loading = false
        UrlRouter.setVisible(activity.binding.qzProgress, false)
        activity.adapter.setItems(activity.posts)
        UrlRouter.setVisible(activity.binding.qzEmpty, false)
    }
}
