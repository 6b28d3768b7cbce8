/*
 * Suspend actions for errand orders and threads: placing an order, grabbing a pool row, acting on
 * a rider card and deleting a thread. Network posts run on the IO dispatcher, and their JSON
 * replies supply the toast text.
 */
package app.ui

import app.api.ApiClient
import app.model.JsonModelParser
import app.model.PtAct
import app.model.PtCard
import app.model.PtPoolRow
import cn.velbedex.ui.PtRiderActivity
import cn.velbedex.ui.ThreadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.ui.ErrandOrderFragment as ShequOrderFragment

/** 下单 (suspend) — rtsave，成功后清空表单并打开订单页 */
internal suspend fun ShequOrderFragment.saveOrderAction(payload: LinkedHashMap<String, Any?>) {
    val json = withContext(Dispatchers.IO) { ApiClient.instance.post("rtsave", payload) } as JSONObject
    // Stops before touching form state if the fragment's view was destroyed while the post ran.
    if (binding == null) return
    val oid = json.optInt("id")
    val tips = JsonModelParser.getString(json, "tips", "").ifBlank { "下单成功" }
    itemDescription = ""
    imageUrl = ""
    selections.clear()
    tipAmount = ""
    fareInfo = null
    context?.let { UrlRouter.showToast(it, tips) }
    // Only a positive id opens the order page, and pay_url is passed as an empty string when the
    // reply lacks it.
    if (oid > 0) {
        Navigator.openPtOrder(requireContext(), oid, JsonModelParser.getString(json, "pay_url", ""))
    }
    // Order data reloads after the form is cleared, whether or not an order page was opened.
    loadOrderData()
}
/** 接单 (suspend) — rtgrab */
internal suspend fun PtRiderActivity.grabPoolRow(item: PtPoolRow) {
    val json = withContext(Dispatchers.IO) { ApiClient.instance.post("rtgrab", mapOf("id" to item.id.toString())) } as JSONObject
    val tips = JsonModelParser.getString(json, "tips", "").ifBlank { "接单成功" }
    UrlRouter.showToast(this, tips)
}

/** 订单操作 (suspend) — rtact(id, act) */
internal suspend fun PtRiderActivity.actOnCard(card: PtCard, act: PtAct) {
    // The reply is discarded, so the caller learns only whether the post threw.
    withContext(Dispatchers.IO) {
        ApiClient.instance.post("rtact", mapOf("id" to card.itemId.toString(), "act" to act.act))
    }
}
/** 删除 (suspend) */
internal suspend fun ThreadActivity.deleteThread() {
    val msg = ApiClient.instance.deleteThread(threadId, 0, 12, "delete")
    UrlRouter.showToast(this, msg)
    finish()
}
