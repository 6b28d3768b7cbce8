package app.ui

import app.api.ApiClient
import cn.velbedex.ui.PtOrderActivity
import cn.velbedex.ui.ScOrderDetailActivity
import app.model.PtCard
import app.model.PtAct
import app.model.ScoAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 订单操作 (suspend) — rtact，完成后刷新订单 */
internal suspend fun PtOrderActivity.actOnCard(card: PtCard, act: PtAct) {
    withContext(Dispatchers.IO) {
        ApiClient.instance.post("rtact", mapOf("id" to card.itemId.toString(), "act" to act.act))
    }
    // Reload after the IO call returns so the card reflects the action.
    loadOrder()
}
internal suspend fun ScOrderDetailActivity.updateOrderStatus(action: ScoAct) {
    val msg = ApiClient.instance.postAction(orderId, action.act)
    UrlRouter.showToast(this, msg)
    // After "del" there is nothing to refresh, so the screen closes.
    if (action.act == "del") finish() else refresh()
}
