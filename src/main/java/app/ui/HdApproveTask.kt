package app.ui

import app.api.ApiClient
import cn.velbedex.ui.HdMineActivity
import kotlin.coroutines.Continuation

/**
 * The approval of one event sign-up (order id) from the organiser's list; ActivityUiHelper.runAction
 * runs it and refreshes the list after. The server's answer is toasted. mode is the call's kind.
 */
class HdApproveTask(
    private val orderId: Int,
    private val activity: HdMineActivity,
    completion: Continuation<*>?,
    private val mode: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val msg = ApiClient.submitAudit(orderId, "order", "", true)
        UrlRouter.showToast(activity, msg.ifBlank { "已通过" })
    }
}
