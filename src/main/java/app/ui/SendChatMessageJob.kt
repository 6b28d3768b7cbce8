/*
 * Sends a chat text and reconciles the optimistic row (the first message with id 0 and the same
 * text) with the outcome. On success the row is replaced by the server message; a null reply marks
 * it undelivered. An `ApiException` removes the row and shows a toast, while other errors only
 * show a toast. On every path the `finally` block resets `hasMore` and re-enables the input.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.ChatMessage
import cn.velbedex.ui.ChatActivity
import kotlin.coroutines.cancellation.CancellationException

/** Sends a text chat message, swaps optimistic row state, and updates UI input enabled state. */
/** Sends one text bubble, then swaps the optimistic row with the server-confirmed message state. */
internal suspend fun sendChatMessageJob(activity: ChatActivity, pendingText: String) {
        try {
            val sent = ApiClient.sendChatMessage(activity.peerId, pendingText)
            // Identical pending texts are matched in list order, one per call.
            val index = activity.messages.indexOfFirst { it.id == 0 && it.text == pendingText }
            if (index >= 0) {
                if (sent != null) {
                    activity.messages[index] = sent
                    // Keeps the highest server id seen; for example, 40 followed by a sent id of
                    // 42 gives 42.
                    if (sent.id > activity.pendingCount) activity.pendingCount = sent.id
                } else {
                    activity.messages[index] = ChatMessage.markUndelivered(activity.messages[index])
                }
                activity.adapter.notifyItemChanged(index)
            }
        } catch (e: ApiException) {
            // Searched again because the list may have changed during the request.
            val index = activity.messages.indexOfFirst { it.id == 0 && it.text == pendingText }
            if (index >= 0) {
                activity.messages.removeAt(index)
                activity.adapter.notifyItemRemoved(index)
            }
            activity.showToast(e.message ?: "发送失败")
        } catch (c: CancellationException) {
            // Rethrown so cancellation propagates instead of reaching the generic catch.
            throw c
        } catch (t: Exception) {
            activity.showToast("网络异常，发送失败")
        } finally {
            // Also runs on cancellation.
            activity.hasMore = false
            activity.binding.countText.isEnabled = true
        }
}
