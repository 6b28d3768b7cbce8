package app.ui

import app.api.ApiClient
import app.api.SyncScheduler
import app.model.NoticeItem
import cn.velbedex.ui.NoticeActivity

/** 全部已读：标记全部通知已读并清零未读数 */
suspend fun NoticeActivity.readAllNotices() {
    // Runs first; if it throws, local state stays unread.
    ApiClient.instance.fetchList(readAll = true)
    for (i in items.indices) items[i] = NoticeItem.markRead(items[i])
    total = 0
    // Publishes zero unread to observers.
    SyncScheduler.resultChannel.value = 0
    updateList()
    UrlRouter.setVisible(binding.btnReadAll, false)
    UrlRouter.showToast(this, "已全部标为已读")
}

/** The block the read-all button launches. */
class NoticeReadAllJob(private val activity: NoticeActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.readAllNotices()
}
