/*
 * Loads one page of chat messages with the peer, twelve per request, into the activity's message
 * list. Page 1 replaces the list, stores the peer name in the toolbar and scrolls to the last
 * message. Later pages prepend older messages that are not already shown. On success the page
 * number and more-flag are saved. A 401 opens login and closes the chat, and other errors show a
 * toast.
 */
package app.ui

import android.content.Intent
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.ui.ChatActivity
import cn.velbedex.ui.LoginActivity

class ChatHistoryLoader(private val activity: ChatActivity, private val page: Int) {

    suspend fun load() {
        val b = activity.binding
        try {
            val data = ApiClient.fetchChatMessages(activity.peerId, page, 0, 12)
            if (page == 1) {
                activity.messages.clear()
                activity.messages.addAll(data.msgs)
                activity.pendingCount = data.maxid
                if (activity.peerId != 0 && data.peer.name.isNotBlank()) {
                    val peerName = data.peer.name
                    activity.peerName = peerName
                    ((b.c as app.ui.binding.ToolbarBinding).title as android.widget.TextView).text = peerName
                }
                (b.paths as androidx.recyclerview.widget.RecyclerView).scrollToPosition(activity.messages.size - 1)
            } else {
                // Older messages go on top, skipping ones already shown
                var inserted = 0
                // Walking the batch backwards while inserting at index 0 keeps its order. For
                // example, batch [a,b,c] ends up as a,b,c ahead of the existing messages.
                for (message in data.msgs.asReversed()) {
                    // This is a linear scan of the current list for each incoming message, so ids
                    // already present are never added twice.
                    if (activity.messages.any { it.id == message.id }) continue
                    activity.messages.add(0, message)
                    inserted++
                }
                if (inserted > 0) {
                    activity.adapter.notifyItemRangeInserted(0, inserted)
                }
            }
            activity.page = page
            activity.isForeground = data.more
        } catch (e: ApiException) {
            if (e.code == 401) {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            } else {
                ViewUtils.showToast(activity, e.message ?: "加载失败")
            }
        } catch (e: Exception) {
            ViewUtils.showToast(activity, "加载失败，请稍后重试")
        } finally {
            activity.isLoading = false
            (b.f as androidx.swiperefreshlayout.widget.SwipeRefreshLayout).isRefreshing = false
            // This runs after the range insert too, so every outcome rebinds the whole list.
            activity.adapter.notifyDataSetChanged()
        }
    }
}
