/*
 * Loads one page of the user's local entries for LocalCenterActivity, using the activity's page,
 * items, hasMore and isLoading fields as shared state. On success, page 1 replaces the list and
 * later pages append to it. On failure, paging stops and the page counter steps back so the list
 * can be retried.
 */
package app.ui

import app.api.ApiService
import app.api.AppPrefs

import cn.velbedex.R
import cn.velbedex.ui.LocalCenterActivity

import java.util.concurrent.CancellationException

import kotlin.math.max

class LocalCenterLoader(
    private val activity: LocalCenterActivity
) {

    suspend fun load() {
        try {
            val page = ApiService.getMyLocals(
                AppPrefs.getUid(),
                activity.page
            )
            val items = page.items
            val message = page.note

            if (activity.page == 1) {
                activity.items.clear()
            }
            activity.items.addAll(items)
            activity.hasMore = page.hasMore
            activity.isLoading = false

            ViewUtils.setVisible(activity.binding.lcProgress, false)
            activity.binding.refresh.isRefreshing = false
            // renderItems gets 1 while more pages remain and 3 once the last page has arrived.
            activity.renderItems(if (activity.hasMore) 1 else 3)

            // The server note is shown only with the first page, so it is not repeated while
            // paging further.
            if (activity.page == 1 && !message.isBlank()) {
                ViewUtils.showToast(activity, message)
            }
        } catch (e: Exception) {
            // A cancelled load returns without resetting flags, the spinner or the list.
            if (e is CancellationException) {
                return
            }

            activity.isLoading = false
            activity.hasMore = false
            // The page is decremented but never below 1: a failed page 3 leaves page 2, and a
            // failed page 1 stays at 1.
            activity.page = max(1, activity.page - 1)
            ViewUtils.setVisible(activity.binding.lcProgress, false)
            activity.binding.refresh.isRefreshing = false

            val apiMessage = e.message
            val error =
                if (apiMessage.isNullOrBlank()) activity.getString(R.string.net_fail) else apiMessage

            activity.renderItems(0)
            // The title shows the error only when nothing is listed; rows already shown stay, with
            // only a toast.
            if (activity.items.isEmpty()) {
                activity.binding.title.text = error
            }
            ViewUtils.showToast(activity, error)
        }
    }
}
