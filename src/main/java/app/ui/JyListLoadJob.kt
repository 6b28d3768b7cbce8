/*
 * Loads the activity's current page and type into the list. On failure it resets the loading UI
 * and shows the error in the empty-state text.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.JyListActivity
import java.util.concurrent.CancellationException

suspend fun loadJyList(activity: JyListActivity) {
    try {
        activity.render(ApiClient.instance.fetchJyList(activity.page, activity.type))
    } catch (e: CancellationException) {
        return
    } catch (e: Exception) {
        // Steps the page back so a retry asks for the same page again; page 1 is never lowered.
        if (activity.page > 1) activity.page = activity.page - 1
        val binding = activity.binding
        UrlRouter.setVisible(binding.progressBar, false)
        binding.refreshLayout.isRefreshing = false
        activity.loading = false
        binding.emptyText.text = (e as? ApiException)?.message ?: activity.getString(R.string.net_fail)
        // The error text is shown only when no items were loaded earlier.
        UrlRouter.setVisible(binding.emptyText, activity.items.isEmpty())
        activity.adapter.setItems(activity.items)
    }
}
