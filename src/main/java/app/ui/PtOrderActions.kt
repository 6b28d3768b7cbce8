/*
 * Runs one action on an errand order by posting act pay, urge, del or refund with its itemId to
 * rtact on the IO dispatcher, then reacting back on the calling context. Launched as a block, mode
 * picks the action; the methods can also be called directly. Pay opens the returned pay_url or
 * shows tips when none comes; urge shows tips; delete finishes the activity; refund reloads the
 * order.
 */
package app.ui

import app.api.ApiClient
import app.model.PtCard
import cn.velbedex.ui.PtOrderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PtOrderActions(
    private val order: PtCard,
    private val activity: PtOrderActivity,
    completion: kotlin.coroutines.Continuation<*>? = null,
    private val mode: Int = 0,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** As a launched block: mode 0 pays, 1 urges, 2 deletes and any other mode asks a refund. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = when (mode) {
        0 -> pay()
        1 -> urge()
        2 -> delete()
        else -> refund()
    }

    suspend fun pay() {
        val result = withContext(Dispatchers.IO) {
            ApiClient.post("rtact", mapOf("id" to order.itemId.toString(), "act" to "pay"))
        } as JSONObject
        val url = result.optString("pay_url")
        // With no pay_url the server's tips text is shown, falling back to a fixed message when
        // tips is absent.
        if (url.isBlank()) {
            UrlRouter.showToast(activity, result.optString("tips", "请在网页端支付"))
            return
        }
        if (url.isBlank()) {
            UrlRouter.showToast(activity, "暂时无法打开支付页")
            return
        }
        NavHelper.openPayOrWeb(activity, url, "跑腿支付")
    }

    suspend fun urge() {
        val result = withContext(Dispatchers.IO) {
            ApiClient.post("rtact", mapOf("id" to order.itemId.toString(), "act" to "urge"))
        } as JSONObject
        UrlRouter.showToast(activity, result.optString("tips", "催单成功"))
    }

    suspend fun delete() {
        withContext(Dispatchers.IO) {
            ApiClient.post("rtact", mapOf("id" to order.itemId.toString(), "act" to "del"))
        }
        UrlRouter.showToast(activity, "删除成功")
        activity.finish()
    }

    suspend fun refund() {
        withContext(Dispatchers.IO) {
            ApiClient.post("rtact", mapOf("id" to order.itemId.toString(), "act" to "refund"))
        }
        // Refund shows no toast; the reloaded order is the only feedback.
        activity.loadOrder()
    }

}
