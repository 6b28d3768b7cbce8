package common

import app.ui.UrlRouter
import cn.velbedex.R
import cn.velbedex.ui.ThreadActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one confirmed moderation job of the thread screen. While a job runs, actionRunning is set
 * and a second one is dropped; a failure shows its message, or op_failed when it has none.
 */
class RunActionTask(private val activity: ThreadActivity, private val job: suspend CoroutineScope.() -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.actionRunning) return
        activity.actionRunning = true
        try {
            job(scope)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UrlRouter.showToast(activity, e.message ?: activity.getString(R.string.op_failed))
        } finally {
            activity.actionRunning = false
        }
    }
}
