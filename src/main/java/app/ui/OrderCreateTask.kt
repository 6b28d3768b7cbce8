/*
 * Submits a purchase built from params plus the chosen address, pay key and remark. If the
 * response has a pay_url it opens a pay page; otherwise it shows a dialog with the order number
 * and message. Errors become a toast, and activity.inited is reset in every case.
 */
package app.ui

import android.app.AlertDialog
import app.api.ApiClient
import cn.velbedex.ui.ScGoodsDetailActivity
import org.json.JSONObject

class OrderCreateTask(
    private val params: JSONObject,
    private val addressId: Int,
    private val payKey: String,
    private val remark: String,
    private val activity: ScGoodsDetailActivity,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        try {
            // Missing keys yield 0 or an empty string through optInt and optString, and are sent
            // as they are.
            val gid = params.optInt("gid")
            val num = params.optInt("num")
            val path = params.optString("path")
            val json = ApiClient.submitPurchase(
                gid = gid,
                num = num,
                addressId = addressId,
                otherJson = path,
                remark = remark,
                payKey = payKey
            )
            val orderId = json.optString("orderid")
            val payUrl = json.optString("pay_url")
            // A blank or absent pay_url means there is no payment step, so the dialog is shown
            // instead.
            if (!payUrl.isBlank()) {
                ViewUtils.showToast(activity, "订单 ${orderId} 已创建，请完成支付")
                Navigator.openPayPage(
                    activity,
                    payUrl,
                    "收银台"
                )
            } else {
                AlertDialog.Builder(activity)
                    .setTitle("下单成功")
                    .setMessage("订单号 ${orderId}\n${json.optString("msg")}")
                    .setPositiveButton("知道了", null)
                    .show()
            }
        } catch (e: Exception) {
            // e.message may be null, which prints as "null".
            ViewUtils.showToast(activity, "下单失败：${e.message}")
        } finally {
            activity.inited = false
        }
    }
}
