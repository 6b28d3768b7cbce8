/*
 * Fetches the activity's current page for the selected tab. It appends the results both to the
 * stored state and to the adapter rows, then records the page and hasMore. On failure the page
 * number steps back by one when above 1, and loading is cleared either way.
 */
package app.ui

import app.ui.ItemHolder as AdminItemWrapper
import app.api.ApiClient
import cn.velbedex.ui.SqAdminActivity
import app.model.copy

class SqAdminLoader(
    private val activity: SqAdminActivity,
) {
    /** The paging listener runs the load under this name. */
    suspend fun load() = invoke()

    suspend operator fun invoke() {
        try {
            val p = ApiClient.getSquadAdmin(activity.page, activity.currentTab)
            val page = activity.state
            // Results are only ever appended here, and nothing clears earlier items, even when the
            // tab changes.
            val merged = page.items + p.items
            val pageNumber = activity.page
            val hasMore = p.hasMore
            activity.state = page.copy(items = merged, page = pageNumber, hasMore = hasMore)
            // The activity's rows list is extended in place, and then the whole list is handed to
            // the adapter.
            val adminRows = activity.rows
            for (item in p.items) {
                adminRows += AdminItemWrapper(item)
            }
            activity.isAdmin = hasMore
            activity.adapter.setItems(adminRows)
        } catch (error: Exception) {
            // Step back to the page that was last loaded successfully
            if (activity.page > 1) activity.page--
        } finally {
            activity.loading = false
        }
    }
}
