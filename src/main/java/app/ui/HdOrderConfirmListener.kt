package app.ui

import app.api.ApiClient
import app.model.HdOrder
import cn.velbedex.ui.HdMineActivity

/**
 * What the confirm button of the sign-up record dialogs runs on the organiser/participant page:
 * kind 0 cancels the sign-up, any other kind deletes the record. The order action goes to the
 * site, its answer is toasted, and onDone refreshes the list; a failure falls back to webUrl.
 */
class HdOrderConfirmListener(
    private val activity: HdMineActivity,
    private val webUrl: String,
    private val onDone: () -> Any?,
    private val order: HdOrder,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        ActivityUiHelper.runAction(activity, {
            val msg = ApiClient.postAction(order.orderid, if (kind == 0) "cancel" else "delete")
            UrlRouter.showToast(activity, msg.ifBlank { "操作成功" })
        }, webUrl, onDone)
    }
}
