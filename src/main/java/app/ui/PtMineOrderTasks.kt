package app.ui

import app.api.ApiClient
import app.model.PtAct
import app.model.PtCard
import cn.velbedex.ui.PtMineActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The blocks that the errand order list ("我的跑腿") launches through AppUi.runOrderAction for an
 * order's action buttons; the list reloads once a block has run. Each takes the kind number its
 * caller gives it.
 */

/** Pays (kind 0) or urges (kind 1) the order, as OrderAction does. */
class PayOrUrgeTask(
    private val order: PtCard,
    private val activity: PtMineActivity,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = OrderAction(kind, order, activity).invoke()
}

/** Asks a refund of the order ("rtact" refund). */
class OrderRefundTask(
    private val order: PtCard,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            ApiClient.post("rtact", mapOf("id" to order.itemId.toString(), "act" to "refund"))
        }
    }
}

/** Any other action code of the order, sent as it is ("rtact" with act.act). */
class OrderActionTask(
    private val order: PtCard,
    private val act: PtAct,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            ApiClient.post("rtact", mapOf("id" to order.itemId.toString(), "act" to act.act))
        }
    }
}
