/*
 * Submits the service application. It merges the type and target id with the form fields, posts
 * them to sqapply on the IO dispatcher and shows the returned message. It then either opens the
 * pay page or reloads the activity. Launching an instance as a coroutine body runs submit.
 */
package app.ui

import app.api.PostRequest
import app.ui.Navigator as PayLauncher
import cn.velbedex.ui.StoreServiceActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** 提交申请的协程，需要支付时打开收银台 */
class SubmitOrderTask(
    private val activity: StoreServiceActivity,
    private val map: LinkedHashMap<String, Any?>,
) : suspend (CoroutineScope) -> Unit {
    /** The form the service form's submit button launches it in. */
    constructor(activity: StoreServiceActivity, map: LinkedHashMap<String, Any?>, completion: kotlin.coroutines.Continuation<*>?) : this(activity, map)

    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        try {
            // Map plus puts the form map last, so a form key named type or id overrides the
            // activity's values.
            val payload = mapOf(
                "type" to activity.type,
                "id" to activity.targetId.toString()
            ) + map
            val json: JSONObject = withContext(
                Dispatchers.IO,
                PostRequest("sqapply", payload, null) as suspend CoroutineScope.() -> JSONObject
            )
            val msg = json.optString("msg", "提交成功")
            UrlRouter.showToast(activity, msg)
            // optString without a fallback returns an empty string for a missing key. That counts
            // as blank, so no payment is needed and the page reloads.
            val payUrl = json.optString("pay_url")
            if (!payUrl.isBlank()) {
                PayLauncher.openPayPage(activity, payUrl, "收银台")
                // Returning here skips reload(), but the finally block still runs.
                return
            }
            activity.reload()
        } catch (e: Exception) {
            UrlRouter.showToast(activity, "提交失败：${e.message}")
        } finally {
            // busy is cleared after success, after failure, and after the early return for
            // payment.
            activity.busy = false
        }
    }
}
