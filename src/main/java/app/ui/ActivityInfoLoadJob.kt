/*
 * Loads home metadata and applies it to the activity list fragment. It stores the result as the
 * filter state, sets the adapter's brand colour and the area title, and resets an unknown status
 * key. It then re-renders the header, status tabs and categories. The only failure it shows is a
 * 404 message in the empty view, and only while the list has no items.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import kotlin.coroutines.cancellation.CancellationException

class ActivityInfoLoadJob(private val host: ActivityListFragment) {
    suspend fun run() {
        try {
            val meta = ApiClient.getHomeData()
            // A null binding means the view is gone after the network call, so the job returns
            // before any fragment state is changed.
            val holder = host.binding ?: return  
            host.filterState = meta  
            
            // banner UI update
            host.adapter.displayMode = ActivityUiHelper.getBrandColor(host.requireContext(), meta)
            val title = meta.navtitle
            holder.area.text = if (title.isNullOrBlank()) "同城活动" else title
            // A key outside STATUS_KEYS falls back to "all" before renderStatusTabs runs, so the
            // tabs always see a known key.
            val invalidStatusKey = host.statusKey !in ActivityListFragment.STATUS_KEYS
            if (invalidStatusKey) {
                host.statusKey = "all"  
            }
            
            ActivityListFragment.updateHeader(host)
            host.renderStatusTabs()
            host.renderCategories()
            
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being handled as a load
            // failure.
            if (e is CancellationException) throw e
            val holder = host.binding ?: return
            val is404 = (e as? ApiException)?.code == 404
            if (is404) {
                holder.hdEmpty.text = (e as? ApiException)?.message  
                val shouldShow = host.items.isEmpty()
                holder.hdEmpty.setVisible(shouldShow)
            }
        }
    }
}
