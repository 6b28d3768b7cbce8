package app.ui

import app.api.PostRequest
import app.model.JsonModelParser
import app.util.CoroutineLauncher
import app.util.StringUtils
import cn.velbedex.ui.ToutiaoRewardActivity
import kotlinx.coroutines.Dispatchers

internal class ToutiaoPayLoader(
	private val activity: ToutiaoRewardActivity,
	private val price: String
) {
	suspend fun load() {
		try {
			val payResponse = CoroutineLauncher.execute(
				Dispatchers.IO, PostRequest(
					"toutiaorewardpay", mapOf(
						"id" to activity.articleId.toString(),
						"price" to price
					)
				)
			)
			val payUrl = JsonModelParser.getString(payResponse, "pay_url", "")
			// A blank pay_url means no payment page; the server's msg, or a default, is shown
			// instead.
			if (!StringUtils.isBlank(payUrl)) {
				Navigator.openPayPage(activity, payUrl, "文章打赏")
			} else {
				var message: String = JsonModelParser.getString(payResponse, "msg", "")
				if (StringUtils.isBlank(message)) {
					message = "下单失败"
				}
				UrlRouter.showToast(activity, message)
			}
		} catch (e: Exception) {
			ToutiaoRewardActivity.showError(activity, e)
		}
		// This runs after success and after caught errors, so rewarding is always cleared on
		// normal exit.
		activity.rewarding = false
	}
}
