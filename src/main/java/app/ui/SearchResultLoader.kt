/*
 * Likes a post through likeQzone and replaces its row in the adapter with a copy. The copy takes
 * its like count from the pair's second value and its liked flag from the first.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.QzPost as ThreadItem
import cn.velbedex.R
import cn.velbedex.ui.QzSearchActivity
import app.model.copy

class SearchResultLoader(private val item: ThreadItem, private val activity: QzSearchActivity) {
    suspend operator fun invoke() {
        try {
            val result = ApiClient.instance.likeQzone(item.aid)
            activity.adapter.updateItem(CirclePostItem(item.copy(like = result.second.toInt(), isLiked = result.first)))
        } catch (e: Exception) {
            // An ApiException shows its own message; other errors show net_fail.
            activity.showToast(if (e is ApiException) e.message ?: "" else activity.getString(R.string.net_fail))
        }
    }
}
