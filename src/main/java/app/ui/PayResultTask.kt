/*
 * Sends the order id and the Navigator.md5 hash of the entered password to the qbpay endpoint off
 * the main thread, then shows a success dialog that cannot be dismissed and whose button finishes
 * the payment. The price and balance shown fall back to the activity's defaults when the response
 * lacks them.
 */
package app.ui

import android.app.AlertDialog
import app.api.PostRequest
import cn.velbedex.ui.PayActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Confirms the payment with the user's password and shows the outcome. */
class PayResultTask(
    private val activity: PayActivity,
    private val rawPassword: String
) {
    suspend fun run() {
        try {
            val json: JSONObject = withContext(Dispatchers.IO, PostRequest("qbpay", mapOf(
                "aljorderid" to activity.orderId,
                "password" to Navigator.md5(rawPassword)
            ), null) as suspend kotlinx.coroutines.CoroutineScope.() -> org.json.JSONObject)
            AlertDialog.Builder(activity)
                .setTitle("支付成功")
                .setMessage("已支付 ￥${json.optString("price", activity.defaultPrice)}\n剩余余额 ￥${json.optString("balance", activity.defaultBalance)}")
                .setCancelable(false)
                .setPositiveButton("完成") { _, _ -> activity.finishPay() }
                .show()
        } catch (e: Exception) {
            // After a failure, the pay flow still finishes if an order id exists, and the finally
            // block clears paying in every case.
            activity.paying = false
            UrlRouter.showToast(activity, "支付失败：${e.message}")
            if (!activity.orderId.isBlank()) activity.finishPay()
        } finally {
            activity.paying = false
        }
    }
}
