/*
 * Toggles one thread flag (stick, digest or close) by calling ApiClient.threadAction with the
 * opposite of the current state. It returns the call's String result, and invoke lets the task be
 * passed directly as a coroutine block.
 */
package app.ui

import app.api.ApiClient
import app.model.ThreadDetail
import cn.velbedex.ui.ThreadActivity

/**
 * 置顶、加精、关闭帖子的协程任务。
 *
 * @param mode 0=置顶，1=加精，其它=关闭/解锁
 */
internal class ThreadActionTask(
    private val activity: ThreadActivity,
    private val threadInfo: ThreadDetail,
    private val mode: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> String {
    /** The form the thread manage sheet launches it in (ThreadActivity.launchAction). */
    constructor(activity: ThreadActivity, threadInfo: ThreadDetail, completion: kotlin.coroutines.Continuation<*>?, mode: Int) : this(activity, threadInfo, mode)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() =
        when (mode) {
            // Sends 0 to clear a flag that is already set and 1 to set it. For example, a thread
            // that is already on top sends 0 with "stick".
            0 -> ApiClient.threadAction(activity.tid, if (threadInfo.top) 0 else 1, 8, "stick")
            1 -> ApiClient.threadAction(activity.tid, if (threadInfo.digest > 0) 0 else 1, 8, "digest")
            else -> ApiClient.threadAction(activity.tid, if (threadInfo.closed) 0 else 1, 8, "close")
        }
}
