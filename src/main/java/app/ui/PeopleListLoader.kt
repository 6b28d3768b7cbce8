/*
 * Loads one page of either circle members or a follow list, chosen by activity.kind, into the
 * activity's shared items list and refreshes the adapter. Whatever the outcome, it then clears the
 * loading flag, the pull-to-refresh spinner and the progress view.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.QzPeopleActivity

/** Fetches one page of the people list and appends it to the adapter. */
class PeopleListLoader(
    private val activity: QzPeopleActivity,
    private val page: Int
) {
    suspend fun run() {
        try {
            val result = if (activity.kind == "members") {
                ApiClient.fetchQzoneMembers(activity.qid, page, activity.name)
            } else {
                ApiClient.getFollowList(page, activity.uid, activity.kind)
            }
            // Page 1 replaces the list and later pages append to it, so a refresh starts from
            // empty.
            if (page == 1) activity.items.clear()
            activity.items.addAll(result.first)
            activity.page = page
            // finished becomes true once the server reports no more pages.
            activity.finished = !result.second.hasMore
            activity.adapter.source = activity.items
            activity.adapter.refresh()
            if (activity.items.isEmpty()) {
                activity.b.pEmpty.text = when (activity.kind) {
                    "fans" -> "还没有人关注"
                    "members" -> "这个圈子还没有圈友"
                    else -> "还没有关注任何人"
                }
            }
            UrlRouter.setVisible(activity.b.pEmpty, activity.items.isEmpty())
        } catch (e: Exception) {
            // A failure keeps the items already loaded, so the error text is visible only when the
            // list is empty.
            activity.b.pEmpty.text = if (e is ApiException) e.message else activity.getString(R.string.net_fail)
            UrlRouter.setVisible(activity.b.pEmpty, activity.items.isEmpty())
        }
        activity.loading = false
        activity.b.refresh.isRefreshing = false
        UrlRouter.setVisible(activity.b.pProgress, false)
    }
}
