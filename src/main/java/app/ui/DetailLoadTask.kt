/*
 * Loads VIP metadata into a CommunityFragment and refreshes its filters, rail and paging. The
 * callback runs only while the fragment's binding still exists, even when loading failed.
 */
package app.ui

import app.api.ApiClient

class DetailLoadTask(
    private val host: CommunityFragment,
    private val callback: (() -> Unit)?
) {
    suspend fun invokeSuspend() {
        try {
            val state = ApiClient.getVipMeta()
            if (host.binding == null) {
                return
            }
            host.listState = state
            // While a scroll is pending, selectedCircleId is left as it is.
            if (!host.scrollPending) {
                host.selectedCircleId = host.currentCircleId()
            }
            host.expandSelectedKeys()
            host.refreshFilters()
            host.refreshRail()
            host.resetPaging()
        } catch (ignored: Exception) {
        } finally {
            if (host.binding != null) {
                callback?.invoke()
            }
        }
    }
}
