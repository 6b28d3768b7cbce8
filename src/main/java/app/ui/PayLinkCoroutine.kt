/*
 * Fetches the payment URL for an order and opens the pay page, or shows a toast saying why it
 * could not.
 */
package app.ui

import app.api.ApiService
import app.model.DjGoodsOrder
import cn.velbedex.ui.DjOrdersActivity
import cn.velbedex.ui.PayActivity
import java.util.concurrent.CancellationException

internal suspend fun payLink(order: DjGoodsOrder, activity: DjOrdersActivity) {
    try {
        val payUrl = ApiService.loadPayUrl(order.oid)
        // A blank URL means payment is not set up, so no page is opened.
        if (payUrl.isBlank()) {
            showToast(activity, "支付未配置，请稍后再试")
        } else {
            PayActivity.openPayPage(activity, payUrl, "订单支付")
        }
    } catch (ae: Exception) {
        if (ae is CancellationException) {
            return
        }

        showToast(activity, ae.message ?: "获取支付链接失败")
    }
}
