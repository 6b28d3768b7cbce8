/*
 * Sends a manage request for the activity's current item on the IO dispatcher. After a delete it
 * closes the activity; after any other action it reloads the detail. A 402 ApiException with a
 * pay_url opens a payment dialog, and other errors show a toast. isBusy is cleared in finally on
 * every path.
 */
package app.ui

import app.api.ApiException
import app.api.DialogActionListener
import app.api.PostRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cn.velbedex.ui.LocalActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun LocalDeleteJob(value: Int, activity: LocalActivity, action: String) {
    try {
        val params = mapOf(
            Pair("lid", activity.itemId.toString()),
            Pair("do", action),
            Pair("value", value.toString())
        )
        val res = withContext(Dispatchers.IO) {
            (PostRequest("localmanage", params, null) as suspend CoroutineScope.() -> JSONObject)(this)
        } as JSONObject
        // When msg is missing, the default text depends on whether the action was delete.
        val msg = res.optString("msg", if (action == "delete") "已删除" else "操作成功")
        activity.showToast(msg)
        if (action == "delete") {
            // -1 is Activity.RESULT_OK, so the caller learns the item was removed before this
            // screen finishes.
            activity.setResult(-1)
            activity.finish()
        } else {
            activity.loadDetail()
        }
    } catch (ex: Exception) {
        val apiEx = ex as? ApiException
        val payUrl = apiEx?.data?.optString("pay_url", "") ?: ""
        // Both conditions must hold; a 402 without a pay URL falls through to the plain toast.
        if (apiEx?.code == 402 && !payUrl.isBlank()) {
            val dialogBuilder = MaterialAlertDialogBuilder(activity)
            dialogBuilder.setTitle("需要支付")
            dialogBuilder.setMessage(apiEx.message)
            dialogBuilder.setNegativeButton("稍后", null)
            dialogBuilder.setPositiveButton("去支付", DialogActionListener(activity, 23, payUrl))
            dialogBuilder.show()
        } else {
            activity.showToast(ex.message ?: "操作失败")
        }
    } finally {
        activity.isBusy = false
    }
}
