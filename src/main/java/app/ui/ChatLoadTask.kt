/*
 * Polls for chat messages after activity.pendingCount and appends the unseen ones to
 * activity.messages. It then moves pendingCount up to the server's maxid. It scrolls to the end
 * when the user was already at the bottom or the last fetched message is their own. Any failure is
 * ignored.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.ChatActivity

class ChatLoadTask(
    private val activity: ChatActivity
) {
    suspend fun invokeSuspend() {
        try {
            val response = ApiClient.fetchChatMessages(activity.peerId, 1, activity.pendingCount)
            val list = response.msgs
            if (list.isEmpty()) {
                return
            }
            val layout = activity.layoutManager
            val lastVisible = layout.findLastVisibleItemPosition()
            // Measured before appending: with 10 messages, a last visible position of 8 or more
            // counts as at the bottom.
            val previousLastIndex = activity.messages.size - 2
            val atBottom = lastVisible >= previousLastIndex
            var inserted = 0
            list.forEach { incoming ->
                val isNewer = incoming.id > activity.pendingCount
                // Skips ids already in the list, so overlapping polls add no duplicates.
                val alreadyExists = activity.messages.any { it.id == incoming.id }
                if (isNewer && !alreadyExists) {
                    activity.messages.add(incoming)
                    inserted++
                }
            }
            val maxId = response.maxid
            if (maxId > activity.pendingCount) {
                activity.pendingCount = maxId
            }
            if (inserted > 0) {
                activity.adapter.notifyItemRangeInserted(activity.messages.size - inserted, inserted)
                if (atBottom || inserted > 0 && list.last().mine) {
                    (activity.binding.paths as androidx.recyclerview.widget.RecyclerView).scrollToPosition(activity.messages.size - 1)
                }
            }
        } catch (ignored: Exception) {
        }
    }
}
