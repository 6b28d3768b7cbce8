package app.ui

import app.api.ApiClient
import app.model.HdOrder
import cn.velbedex.ui.HdMineActivity
import kotlin.coroutines.Continuation

/**
 * The pay action of an unpaid sign-up: fetches the order's pay page and opens it in the cashier;
 * without one only a toast shows. mode is the call's kind.
 */
class HdPayTask(
    private val order: HdOrder,
    private val activity: HdMineActivity,
    completion: Continuation<*>?,
    private val mode: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val url = ApiClient.loadPayUrl(order.oid)
        if (url.isBlank()) {
            UrlRouter.showToast(activity, "暂时无法打开支付页")
            return
        }
        NavHelper.openPayOrWeb(activity, url, "活动报名")
    }
}
