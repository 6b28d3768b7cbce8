package app.ui

import app.api.ApiClient
import cn.velbedex.ui.WxqPostActivity
import kotlinx.coroutines.delay

/**
 * 帖子支付检查任务。
 * 延迟 1200ms 后调用查询接口，若已支付则显示成功 Toast 并关闭 Activity。
 *
 * @param activity 发帖页 Activity
 */
class PostPaymentCheckTask(private val activity: WxqPostActivity) {

    suspend operator fun invoke() {
        // Wait 1200 ms before querying, giving payment time to settle.
        delay(1200)
        try {
            val state = ApiClient.checkPayment(activity.pendingPayId)
            // If unpaid or the query throws, the page simply stays open.
            if (state.paid) {
                UrlRouter.showToast(activity, "支付成功，已提交管理员审核")
                activity.finish()
            }
        } catch (e: Exception) {
            // ignore
        }
    }
}
