/*
 * Loads a feed of the given type into the activity. Type 1 first fetches and renders the page
 * modules, then also draws the follow bar and handles the extra items. After success or a
 * non-cancelled error, the refresh spinner is stopped and loading is cleared, while a cancelled
 * run returns without touching either.
 */
package app.ui

import cn.velbedex.ui.ShdActivity
import app.api.ApiClient
import java.util.concurrent.CancellationException

class ShopDetailLoader(
    private val type: Int,
    private val activity: ShdActivity
) {

    suspend fun run() {
        try {
            if (type == 1) {
                activity.pageConfig = ApiClient.fetchModules()
                ShdActivity.renderContent(activity)
            }

            val feed = ApiClient.loadFeed(type, activity.bid, activity.tab, activity.keyword)
            activity.initialized = feed.hasMore

            val items = feed.items

            // Only type 1 passes true to updateItems and goes on to the follow bar; every other
            // type passes false and stops here.
            if (type != 1) {

                activity.feedAdapter().updateItems(items, false)
            } else {
                activity.feedAdapter().updateItems(items, true)
                @Suppress("UNCHECKED_CAST")
                ShdActivity.renderFollowBar(activity, feed.follow.items as ArrayList<Any?>)

                // An empty follow tab starts another feed load through ShdActivity.loadFeed
                // instead of resetting the extra items; otherwise the extra items are set to an
                // empty list.
                if (items.isEmpty() && activity.tab == "follow") {
                    ShdActivity.loadFeed(activity)
                } else {
                    activity.items = emptyList()
                    activity.feedAdapter().setExtraItems(activity.items)
                }
            }

            activity.binding.refresher.isRefreshing = false
            // The empty state is driven by the size of the items returned in this run.
            ShdActivity.updateEmptyState(activity, items.size)

        } catch (e: Exception) {
            // A cancelled load was replaced by a newer one (loadPage), which owns the list.
            if (e is CancellationException) return
            activity.binding.refresher.isRefreshing = false
            activity.showError(e)
        }
        activity.loading = false
    }
}
