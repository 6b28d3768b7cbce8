/*
 * Unlocks one item by posting telunlock with its id on the IO dispatcher, then reports the cost or
 * an already-unlocked notice as a toast. It then fetches the item again and passes it to
 * onUnlocked. Any failure, including one in that fetch, shows a toast and skips the callback.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.api.ApiClient
import app.api.PostRequest

class UnlockPostJob(
    private val targetId: Int,
    private val telephone: Context,
    private val updateFlag: String,
    private val onUnlocked: (Any?) -> Unit,
) {

    suspend fun run() {
        try {
            val params = mapOf("id" to targetId.toString(), "cid" to 0.toString())
            // PostRequest runs as the withContext block, so the request happens on Dispatchers.IO
            // rather than the caller's thread.
            val response = withContext(
                Dispatchers.IO,
                PostRequest("telunlock", params, null) as suspend kotlinx.coroutines.CoroutineScope.() -> org.json.JSONObject
            )
            val json = response as JSONObject
            val spent = json.optInt("spent")
            // A missing spent field reads as 0 through optInt and gives the already-unlocked
            // message. Spent 5 with balance 20 shows both numbers, with updateFlag right after the
            // amount.
            if (spent > 0) {
                showToast(telephone, "解锁成功，消耗 ${spent}$updateFlag，余额 ${json.optInt("balance")}")
            } else {
                showToast(telephone, "已解锁，可直接查看")
            }
            val callback = onUnlocked
            val localItem = ApiClient.fetchLocalItem(targetId)
            callback(localItem)
        } catch (e: Exception) {
            showToast(telephone, e.message ?: "解锁失败")
        }
    }
}
