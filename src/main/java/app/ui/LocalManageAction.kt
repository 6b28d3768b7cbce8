/*
 * Sends one management action for a local item and reports the result on the local center screen.
 * The id, action name and value become the form fields of a request run on the IO dispatcher, and
 * success shows a toast and reloads the activity. A failure either opens a payment dialog or shows
 * a toast.
 */
package app.ui

import cn.velbedex.ui.LocalCenterActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.api.ApiException
import app.api.DialogActionListener
import app.api.PostRequest

class LocalManageAction(
    private val id: Int,
    private val action: String,
    private val value: Int,
    private val activity: LocalCenterActivity
) {
    suspend fun run() {
        try {
            val request = mapOf(
                "lid" to id.toString(),
                "do" to action,
                "value" to value.toString()
            )
            @Suppress("UNCHECKED_CAST")
            val json = withContext(
                Dispatchers.IO,
                PostRequest("localmanage", request, null) as suspend CoroutineScope.() -> JSONObject
            )
            // The fallback text depends on whether the action was delete.
            UrlRouter.showToast(activity, json.optString("msg", if (action == "delete") "已删除" else "操作成功"))
            activity.reload()
        } catch (e: Exception) {
            // A cancelled run shows no toast or dialog, but the finally block still clears isManaging.
            if (e is CancellationException) return
            // A non-ApiException leaves apiException null and payUrl empty, so it falls through to
            // the plain error toast.
            val apiException = e as? ApiException
            val payUrl = apiException?.data?.optString("pay_url", "").orEmpty()
            // A payment is required before this action can go through
            if (apiException?.code == 402 && !payUrl.isBlank()) {
                MaterialAlertDialogBuilder(activity)
                    .setTitle("需要支付")
                    .setMessage(apiException.message)
                    .setNegativeButton("稍后", null)
                    .setPositiveButton("去支付", DialogActionListener(activity, 24, payUrl))
                    .show()
                // Returning here skips the toast, but the finally block below still runs.
                return
            }
            UrlRouter.showToast(activity, e.message ?: "操作失败")
        } finally {
            // This runs on success, failure and cancellation, so isManaging is always reset.
            activity.isManaging = false
        }
    }
}
