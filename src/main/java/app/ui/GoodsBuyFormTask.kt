package app.ui

import app.api.GetRequestTask
import cn.velbedex.ui.ScGoodsDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 拉取商品的下单表单并弹出订单对话框；结束后无论成败都清除 [ScGoodsDetailActivity.inited]。
 */
internal suspend fun goodsBuyFormTask(page: ScGoodsDetailActivity, env: GoodsDetail) {
	try {
		try {
			val j = withContext(Dispatchers.IO, GetRequestTask(
				"scbuyform",
				mapOf(
					"gid" to "${env.shopId}",
					"num" to "${page.quantity}",
					"path" to page.selectedSpecIds,
				),
				null,
			) as suspend CoroutineScope.() -> JSONObject)
			ScGoodsDetailActivity.showOrderDialog(page, j)
		} catch (e: Exception) {
			UrlRouter.showToast(page, "加载订单失败：${e.message}")
		}
	} finally {
		// Runs on success, on caught errors and on cancellation, so inited never stays true after
		// this call.
		page.inited = false
	}
}
