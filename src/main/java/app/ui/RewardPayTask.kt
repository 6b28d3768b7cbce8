/*
 * Places a reward or paid-reading order and opens the returned payment page. payReward builds the
 * form fields, posts them on the IO dispatcher, and hands a non-blank pay_url to
 * NavHelper.openPayOrWeb. A missing url or an error ends in a toast. RewardPayTask wraps the same
 * call as a suspend function value that a coroutine can be launched with.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity
import app.api.ApiException
import app.api.PostRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun AppCompatActivity.payReward(aid: Int, qid: Int, type: Int, price: Double, scene: String) {
        // Cancellation is rethrown so the coroutine stops. An ApiException shows its own message,
        // and any other error shows a generic network toast.
        try {
            val params = mapOf(
                "aid" to aid.toString(),
                "qid" to qid.toString(),
                "type" to type.toString(),
                // Only type 0 sends a price
                "price" to if (type == 0) price.toString() else ""
            )
            val resp = withContext<JSONObject>(Dispatchers.IO, PostRequest("qzreward", params, null) as suspend CoroutineScope.() -> JSONObject)
            val url = resp.optString("pay_url")
            // A blank pay_url means the order can't be paid, so nothing is opened.
            if (url.isBlank()) { showToast("暂时无法下单，请稍后再试"); return }
            NavHelper.openPayOrWeb(this, url, scene)
        } catch (e: Exception) { if (e is CancellationException) throw e; showToast(if (e is ApiException) e.message ?: "" else "网络不畅，请稍后再试") }
    }

/** The block the reward and paid-reading buttons launch: pays for aid/qid through [payReward]. */
class RewardPayTask(
    private val aid: Int,
    private val qid: Int,
    private val type: Int,
    private val price: Double,
    private val activity: AppCompatActivity,
    private val scene: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, and each invocation sends a new order request.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.payReward(aid, qid, type, price, scene)
}
