/*
 * Posts an unlock for the activity's item id and the given cid on the IO dispatcher. It reports
 * the cost in the given unit and the balance, then reloads the detail. The loading flag is reset
 * whether the request succeeds or fails.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.LocalActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** LocalActivity 的解锁请求。 */
class LocalUnlockTask(
    private val cid: Int,
    private val activity: LocalActivity,
    private val unit: String,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = unlock()

    suspend fun unlock() {
        try {
            val data = withContext(Dispatchers.IO) {
                ApiClient.instance.post(
                    "telunlock",
                    mapOf("id" to activity.itemId.toString(), "cid" to cid.toString()),
                )
            }
            // When spent is positive, the toast shows cost and balance. For example, spent 5 and
            // balance 20 give "消耗 5" plus the unit and "余额 20". A spent of 0 or less shows the
            // already-unlocked message.
            val spent = data.optInt("spent")
            activity.showToast(
                if (spent > 0) {
                    "解锁成功，消耗 $spent$unit，余额 ${data.optInt("balance")}"
                } else {
                    "已解锁，可直接查看"
                },
            )
            activity.loadDetail()
        } catch (e: Exception) {
            // The exception's message is used when present, otherwise a generic unlock-failed
            // text.
            activity.showToast(e.message ?: "解锁失败")
        } finally {
            activity.loading = false
        }
    }
}
