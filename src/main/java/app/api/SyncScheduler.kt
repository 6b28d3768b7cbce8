package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * App 级别的消息/提醒同步调度器：
 *  - 提供 StateFlow 通知未读数。
 *  - [requestRefresh] 触发同步，3 秒内的重复请求被忽略。
 */
object SyncScheduler {

    var job: Job? = null
    var lastRunMillis: Long = 0L

    /** 通知未读数 */
    val resultChannel = MutableStateFlow(0)
    /** 包装 [resultChannel] 的对外端点。 */
    val channelSink = resultChannel.asStateFlow()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    suspend fun awaitResult() {
        if (!AppPrefs.isInitialized() || !AppPrefs.isLoggedIn()) {
            resultChannel.value = 0
            return
        }
        try {
            val r = ApiClient.fetchNotifications()
            val n = r.unread
            resultChannel.value = n
            Notifications.syncNotifications(r)
        } catch (_: Exception) {
        }
    }

    fun requestRefresh() {
        val now = System.currentTimeMillis()
        if (now - lastRunMillis < 3000L) return
        lastRunMillis = now
        scope.launch {
            awaitResult()
        }
    }
}
