/*
 * Buys the chosen VIP rank with one of three outcomes. If it is paid, a toast shows and the data
 * reloads; if a pay URL comes back, the pay page opens; otherwise the tip or a default text is
 * toasted.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.Rank
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import cn.velbedex.ui.SqVipActivity

internal suspend fun vipPurchaseCoroutine(payRequest: Rank, activity: SqVipActivity) {
    try {
        val response = ApiClient.buyVip(payRequest.rank)
        if (response.paid) {
            UrlRouter.showToast(activity, if (response.tip.isBlank()) "开通成功" else response.tip)
            activity.loadData()
        } else if (!response.payUrl.isBlank()) {
            Navigator.openPayPage(activity, response.payUrl, "支付")
        } else {
            UrlRouter.showToast(activity, if (response.tip.isBlank()) "已提交，请在网页完成支付" else response.tip)
        }
    } catch (e: Exception) {
        // A 402 ApiException asks for confirmation before going to the card page, using pay_url
        // from the error data or vipState.tip when that key is absent.
        if (e is ApiException && e.code == 402) {
            val payUrl = e.data.optString("pay_url", activity.vipState.tip)
            DialogBuilder(activity).apply {
                setTitle(e.message)
                setMessage("该套餐需要先从会员卡入口开通，确定前往？")
                setPositiveButton("去看会员卡", ActionDialogListener(payUrl, 7, activity))
                setNegativeButton("取消", null)
            }.create().show()
        } else {
            SqNavigation.handleError(activity, e, SimpleLambda.DEFAULT)
        }
    } finally {
        // Re-enables the title text after success, failure or cancellation.
        activity.binding.titleText.isEnabled = true
    }
}
