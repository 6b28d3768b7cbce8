/*
 * Loads one page of an author's posts into the activity's shared item list, then refreshes the
 * list, progress and empty-state views. It reads page, userId and sortOrder from the activity and
 * writes items, noMore and isLoading back. The page fetched is whatever the activity's page holds
 * when load runs.
 */
package app.ui

import cn.velbedex.R
import cn.velbedex.ui.QzAuthorActivity
import app.api.ApiClient
import app.api.ApiException
import java.util.concurrent.CancellationException

class AuthorPostsLoader(private val activity: QzAuthorActivity) {

    suspend fun load() {
        val a = activity
        try {
            val result = ApiClient.fetchRecords(a.page, 0, 0, a.userId, "all", "", a.sortOrder)
            // A placeholder message is added only when the first page comes back empty; an empty
            // later page just ends paging through noMore.
            if (a.page == 1 && result.items.isEmpty()) {
                a.items.add(TextMessage("TA 还没有发布过内容"))
            }
            result.items.forEach {
                a.items.add(CirclePostItem(it))
            }
            a.noMore = !result.hasMore
        } catch (e: Exception) {
            // A cancelled load was replaced by a newer one (loadPosts), which owns the flag and
            // the items.
            if (e is CancellationException) return
            // On failure, a later page rolls page back by one so the next attempt refetches it,
            // keeping the items already shown; a failed first page replaces the list with the API
            // message or the generic network error.
            if (a.page > 1) {
                a.page--
            } else {
                a.items.clear()
                a.items.add(TextMessage(if (e is ApiException) e.message else a.getString(R.string.net_fail)))
            }
            a.noMore = true
        }
        // These resets run after success and after a non-cancelled failure, but a cancelled load
        // returns early and skips them.
        a.isLoading = false
        a.binding.refresher.isRefreshing = false
        ViewUtils.setVisible(a.binding.progress, false)
        a.adapter.setItems(a.items)
        ViewUtils.setVisible(a.binding.caption, a.items.isEmpty())
    }
}
