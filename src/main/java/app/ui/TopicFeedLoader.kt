/*
 * Sends a like for the given post. It then replaces that post's row in the activity adapter with a
 * copy carrying the returned liked flag and count.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.QzPost as ThreadItem
import cn.velbedex.R
import cn.velbedex.ui.QzTopicActivity
import app.model.copy

class TopicFeedLoader(private val topic: ThreadItem, private val activity: QzTopicActivity) {
    suspend operator fun invoke() {
        try {
            val c = ApiClient.likeQzone(topic.aid)
            val adapter = activity.adapter
            val liked = c.first
            val likeCount = c.second
            val updated = topic.copy(likes = likeCount, liked = liked)
            adapter.updateItem(CirclePostItem(updated))
        } catch (error: Exception) {
            // Only ApiException text is shown; any other failure falls back to the generic network
            // string.
            val effectiveMessage = (if (error is ApiException) error.message else
                activity.getString(R.string.net_fail)); UrlRouter.showToast(activity, effectiveMessage)
        }
    }
}
