/*
 * Works out the fee for a group post and starts payment with it, suspending until the payment
 * helper resumes the continuation.
 */
package app.ui

import app.ui.AppUi as PaymentHelper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PublishPaymentTask(
    private val activity: cn.velbedex.ui.WxqPostActivity,
    private val content: String
) {
    suspend fun run() {
        // A positive activity fee wins; otherwise the amount of the fee whose id matches
        // selectedFeeId is used, or 0.0 if none matches.
        val feeValue = if (activity.feeValue > 0.0) {
            activity.feeValue
        } else {
            val fee = activity.feeList.firstOrNull { it.id == activity.selectedFeeId }
            fee?.amount ?: 0.0
        }
        // The raw continuation goes to startPayment; run returns at once if that call returns
        // anything but COROUTINE_SUSPENDED.
        suspendCoroutineUninterceptedOrReturn<Any?> { PaymentHelper.startPayment(
            activity,
            content,
            feeValue,
            "发布微信群",
            "支付后群会自动提交管理员审核",
            "发布支付", it
        ) }
    }
}
