/*
 * Places a reward order for the activity's article at the given price, then either opens the
 * returned payment page or shows the server's message.
 */
package app.ui

import app.api.PostRequest
import app.model.JsonModelParser
import cn.velbedex.ui.ToutiaoRewardActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class ToutiaoPayLoader(
	private val activity: ToutiaoRewardActivity,
	private val price: String
) {
	suspend fun load() {
		try {
			// The request runs on the IO dispatcher and yields the JSON response.
			val payResponse = withContext(
				Dispatchers.IO, PostRequest(
					"toutiaorewardpay", mapOf(
						"id" to activity.articleId.toString(),
						"price" to price
					), null
				) as suspend CoroutineScope.() -> JSONObject
			)
			val payUrl = JsonModelParser.getString(payResponse, "pay_url", "")
			if (!payUrl.isBlank()) {
				Navigator.openPayPage(activity, payUrl, "文章打赏")
			} else {
				// Falls back to a fixed text when the response carries no message.
				var message: String = JsonModelParser.getString(payResponse, "msg", "")
				if (message.isBlank()) {
					message = "下单失败"
				}
				UrlRouter.showToast(activity, message)
			}
		} catch (e: Exception) {
			activity.showError(e)
		}
		// Runs after both the success path and any caught exception, so the activity's rewarding
		// flag is always cleared.
		activity.rewarding = false
	}
}
