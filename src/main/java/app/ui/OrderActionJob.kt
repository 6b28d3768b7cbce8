/*
 * Sends one hdorderact POST for the given order, with act chosen by mode: 0 pays, 1 cancels and
 * any other value deletes. Each request runs on Dispatchers.IO, and the result is then shown
 * through the caller's context. Errors are not caught here and propagate to the caller, so a toast
 * or dialog appears only after a request has returned.
 */
package app.ui

import android.content.Context
import app.api.PostRequest
import app.model.HdOrder
import app.model.JsonModelParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 订单操作：POST `hdorderact`。
 * [mode] 0 支付（弹出支付确认）、1 取消、其他值 删除。
 */
class OrderActionJob(
    private val order: HdOrder,
    private val context: Context,
    private val mode: Int,
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                // pay_url defaults to an empty string. The label uses the response total and falls
                // back to order.price when total is absent, so a missing total with a price of
                // 30.0 formats 30.0.
                val obj = withContext(
                    Dispatchers.IO,
                    PostRequest(
                        "hdorderact",
                        mapOf("oid" to order.oid.toString(), "act" to "pay"),
                        null
                    ) as suspend CoroutineScope.() -> JSONObject
                )
                ActivityUiHelper.showPayConfirm(
                    context,
                    JsonModelParser.getString(obj, "pay_url", ""),
                    "报名 " + JsonModelParser.formatPrice(obj.optDouble("total", order.price)) + " 元"
                )
            }

            1 -> {
                withContext(
                    Dispatchers.IO,
                    PostRequest(
                        "hdorderact",
                        mapOf("oid" to order.oid.toString(), "act" to "cancel"),
                        null
                    ) as suspend CoroutineScope.() -> JSONObject
                )
                context.showToast("已取消报名")
            }

            else -> {
                withContext(
                    Dispatchers.IO,
                    PostRequest(
                        "hdorderact",
                        mapOf("oid" to order.oid.toString(), "act" to "del"),
                        null
                    ) as suspend CoroutineScope.() -> JSONObject
                )
                context.showToast("已删除")
            }
        }
    }
}
