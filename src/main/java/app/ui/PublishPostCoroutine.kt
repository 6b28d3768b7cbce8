/*
 * Sends the post form to submitOrder with its text fields trimmed. If the server asks for payment
 * and gives a payment URL, the pending id, URL and fee go on the activity, the submit button shows
 * the amount, and payment starts while the activity stays open. Otherwise a status message is
 * toasted and the activity finishes. Cancellation is rethrown, and any other error becomes a
 * toast.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.WxqPostActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

suspend fun publishPost(activity: WxqPostActivity, extra: String) {
    try {
        // selectedFeeId is sent only when groupId is 0, otherwise 0.
        val result = ApiClient.submitOrder(activity.groupId, extra, activity.provinceCode, activity.cityCode, activity.etIntro.text.toString().trim(), activity.etWeixin.text.toString().trim(), activity.etKouling.text.toString().trim(), activity.etMust.text.toString().trim(), "", activity.etAddr.text.toString().trim(), activity.districtCode, activity.categoryCode, activity.feeCode, "", activity.categoryName, "", emptyList(), if (activity.groupId == 0) activity.selectedFeeId else 0)
        // Publishing has to be paid first: show the amount and start the payment
        if (result.needPay && !result.payUrl.isBlank()) {
            activity.pendingPayId = result.id
            activity.pendingPayUrl = result.payUrl
            activity.feeValue = result.fee
            activity.submit.text = "去支付 ${result.formattedFee()} 元"
            showToast(activity, if (result.tip.isBlank()) "发布需支付 ${result.formattedFee()} 元" else result.tip)
            val payUrl = activity.pendingPayUrl
            // Payment runs in a new coroutine in the activity's lifecycle scope, so this function
            // returns without waiting for it.
            activity.lifecycleScope.launch { PublishPaymentTask(activity, payUrl).run() }
            return
        }
        // Status 0 gives the review message whatever groupId is. Otherwise a positive groupId
        // gives the save message.
        showToast(activity, if (result.status == 0) "已提交，等待管理员审核" else if (activity.groupId > 0) "保存成功" else "发布成功")
        activity.finish()
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        showToast(activity, if (exception is ApiException) exception.message else activity.getString(R.string.net_fail))
    }
}
