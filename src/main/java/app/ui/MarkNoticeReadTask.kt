/*
 * Reports the notice to the API, then marks the entry with the matching id and kind as read,
 * lowers the unread total, publishes it and refreshes the views.
 */
package app.ui

import app.api.ApiClient
import app.api.SyncScheduler
import app.model.NoticeItem
import cn.velbedex.ui.NoticeActivity

internal suspend fun markNoticeReadTask(key: String, type: Int, activity: NoticeActivity) {
    ApiClient.fetchList(key, listOf(type))
    val idx = activity.items.indexOfFirst { it.id == type && it.kind == key }
    if (idx >= 0) {
        activity.items[idx] = NoticeItem.markRead(activity.items[idx])
        val before = activity.total
        // The total floors at zero: 5 gives 4, and 1 or 0 gives 0.
        activity.total = (before - 1).takeIf { it > 0 } ?: 0
        SyncScheduler.resultChannel.value = activity.total
        activity.updateList()
        UrlRouter.setVisible(activity.binding.btnReadAll, activity.total > 0)
    }
}
