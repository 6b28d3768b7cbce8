/*
 * Suspend order actions for the errand-order and shop-order detail screens, plus a class that
 * wraps either action as a block taking a coroutine scope.
 */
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
    // The order reloads only after the post returns without throwing.
    loadOrder()
}
internal suspend fun ScOrderDetailActivity.updateOrderStatus(action: ScoAct) {
    val msg = ApiClient.instance.postAction(orderId, action.act)
    UrlRouter.showToast(this, msg)
    // A del action closes the screen; any other action refreshes it.
    if (action.act == "del") finish() else refresh()
}

/** The block an order action launches: the order-detail form (action) or the errand-card form (card, act). */
class OrderStatusCoroutine private constructor(private val run: suspend () -> Unit) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored; each constructor only captures which action run will
     * call.
     */
    constructor(activity: ScOrderDetailActivity, action: ScoAct, completion: kotlin.coroutines.Continuation<*>?) : this({ activity.updateOrderStatus(action) })
    constructor(card: PtCard, act: PtAct, activity: PtOrderActivity, completion: kotlin.coroutines.Continuation<*>?) : this({ activity.actOnCard(card, act) })

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
}
