/*
 * Fetches one page of search results for QzSearchActivity and merges it into the activity's item
 * list. A searchType of "topic" queries searchTopics and wraps each result as TopicItem2, and any
 * other type queries fetchRecords and wraps each post as CirclePostItem. Page 1 replaces the list
 * and later pages append to it, while hasMore sets showingResults.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.QzSearchActivity
import java.util.concurrent.CancellationException

class SearchLoader(private val activity: QzSearchActivity) {

    suspend fun load() {
        var failMsg: String? = null
        try {
            val data = ArrayList<ListItemBase>()
            if (activity.searchType == "topic") {
                val r = ApiClient.searchTopics(
                    activity.page,
                    0,
                    8,
                    activity.keyword,
                    "hot",
                )
                for (t in r.first) data.add(TopicItem2(t))
                activity.showingResults = r.second.hasMore
            } else {
                val r = ApiClient.fetchRecords(
                    activity.page,
                    0,
                    0,
                    0,
                    "all",
                    activity.keyword,
                    "hot",
                )
                for (e in r.items) data.add(CirclePostItem(e))
                activity.showingResults = r.hasMore
            }
            if (activity.page == 1) {
                activity.items.clear()
            }
            activity.items.addAll(data)
        } catch (e: Exception) {
            // A cancelled load was replaced by a newer one (search), which owns the flag and rows.
            if (e is CancellationException) return
            // A failed later page steps page back, for example from 3 to 2, so the next load asks
            // for page 3 again. A failed first page empties the list.
            if (activity.page > 1) activity.page--
            else activity.items.clear()
            activity.showingResults = false
            val msg = when (e) {
                is ApiException -> e.message
                else -> activity.getString(R.string.net_fail)
            }
            failMsg = msg
        }
        // Runs after success or any failure other than cancellation, resetting loading and both
        // progress views.
        activity.loading = false
        activity.binding.refreshLayout.isRefreshing = false
        activity.binding.sProgress.setVisible(false)
        activity.adapter.setItems(activity.items)
        if (failMsg != null || activity.items.isEmpty()) {
            // An error message takes priority over the no-results text.
            activity.binding.sEmpty.text = failMsg ?: "没有找到「${activity.keyword}」相关内容"
            activity.binding.sEmpty.setVisible(true)
        } else {
            activity.binding.sEmpty.setVisible(false)
        }
    }
}
