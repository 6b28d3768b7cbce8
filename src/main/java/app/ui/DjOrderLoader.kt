/*
 * Loads the order whose id the activity holds, stores it on the activity, then binds it; a failed
 * load shows a toast and closes the screen.
 */
package app.ui

import app.api.ApiService
import cn.velbedex.ui.DjOrderActivity
import java.util.concurrent.CancellationException

internal class DjOrderLoader(private val activity: DjOrderActivity) {
	suspend fun load() {
		try {
			val detail = ApiService.loadOrderDetail(activity.orderId)
			activity.orderDetail = detail
			DjOrderActivity.bindOrder(activity)
		} catch (e: Exception) {
			// Coroutine cancellation returns quietly, so leaving the screen neither shows a toast
			// nor finishes it a second time.
			if (e is CancellationException) {
				return
			}
			UrlRouter.showToast(activity, e.message ?: "加载失败")
			activity.finish()
		}
	}
}
