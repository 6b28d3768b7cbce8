/*
 * Applies for a rank card with the checkbox choice, then closes the activity if already paid,
 * opens payment when a pay url comes back, or else toasts the tip or a fallback text.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.GdRankCard
import cn.velbedex.ui.GdRankActivity
import cn.velbedex.ui.PayActivity

internal class RankSubmitCoroutine(
    private val request: GdRankCard,
    private val activity: GdRankActivity,
) {
    suspend fun run() {
        try {
            val data = ApiClient.applyRank(request.id, activity.binding.checkBox.isChecked)
            when {
                data.paid -> { activity.toast(data.tip); activity.finish() }
                !data.payUrl.isBlank() -> {
                    PayActivity.start(activity, data.payUrl, "订单支付")
                }
                else -> activity.toast(if (data.tip.isBlank()) "提交失败，请稍后再试" else data.tip)
            }
        } catch (e: ApiException) {
            // 401 asks the user to log in instead of showing the error text.
            if (e.code == 401) {
                activity.showLoginDialog()
            } else activity.toast(e.message ?: "")
        } catch (e: Exception) {
            activity.toast("提交失败，请稍后再试")
        }
    }
}
