/*
 * Requests the "scbuyform" order form for the goods id, the chosen quantity and the selected spec
 * ids on the IO dispatcher. It hands the JSON to the activity's order dialog. A load failure
 * becomes a toast carrying the exception message. The finally block clears the page's inited flag
 * on every exit path.
 */
package app.ui

import app.api.GetRequestTask
import cn.velbedex.ui.ScGoodsDetailActivity
import app.ui.ScGoodsDetail as GoodsDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 拉取商品的下单表单并弹出订单对话框；结束后无论成败都清除 [ScGoodsDetailActivity.inited]。
 */
internal suspend fun goodsBuyFormTask(page: ScGoodsDetailActivity, env: GoodsDetail) {
	try {
		// The inner catch turns request and dialog errors into a toast, and the outer try exists
		// only for the reset below.
		try {
			val j = withContext(Dispatchers.IO, GetRequestTask(
				"scbuyform",
				mapOf(
					"gid" to "${env.id}",
					"num" to "${page.quantity}",
					"path" to page.getSelectedSpecIds(),
				),
				null,
			) as suspend CoroutineScope.() -> JSONObject)
			ScGoodsDetailActivity.showOrderDialog(page, j)
		} catch (e: Exception) {
			UrlRouter.showToast(page, "加载订单失败：${e.message}")
		}
	} finally {
		// This runs even if the toast itself throws or the coroutine is cancelled.
		page.inited = false
	}
}

/** The block the buy button launches. */
class GoodsBuyFormTask(private val page: ScGoodsDetailActivity, completion: kotlin.coroutines.Continuation<*>?, private val env: GoodsDetail) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = goodsBuyFormTask(page, env)
}
