/*
 * Reloads activity.circles from feed page 1, keeping the old list if that fails, then filters the
 * circles with the search bar's current text.
 */
package app.ui

import app.ui.binding.SearchBarBinding
import cn.velbedex.ui.QzPublishActivity
import app.api.ApiClient
import app.ui.MixedListAdapter as PublishDraft

suspend fun QzPublishSubmit(activity: QzPublishActivity, searchBar: SearchBarBinding, draft: PublishDraft) {
    try {
        val res = ApiClient.fetchFeed(1)
        activity.circles = res.first
    } catch (e: Exception) {
        // publishing goes on without the refreshed list
    }
    val q = searchBar.input.text.toString()
    QzPublishActivity.filterCircles(activity, draft, q)
}
