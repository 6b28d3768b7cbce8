/*
 * Submits an exchange order for the goods on the buy screen, using the screen's selected address
 * id and quantity, and reports the result by toast. A 401 error sends the user to login, and any
 * other failure shows the error message or a default one. On success, a response with paid true
 * and a non-blank url opens that url as the checkout. Otherwise the user's page opens with "rw".
 * In both cases the screen finishes first.
 */
package app.ui

import android.content.Intent
import app.api.ApiClient
import app.api.ApiException
import app.model.JfBuy
import cn.velbedex.ui.JfBuyActivity
import cn.velbedex.ui.LoginActivity
import org.json.JSONObject

suspend fun exchangeOrder(am: JfBuy, loginActivity: JfBuyActivity, tag: String) {
        val result: JSONObject? = try {
            ApiClient.submitOrder(am.goods.id, loginActivity.selectedAddressId, loginActivity.quantity, tag)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine ends instead of showing a failure toast.
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            loginActivity.addressLoaded = false
            if (e is ApiException && e.code == 401) {
                UrlRouter.showToast(loginActivity, "请先登录")
                loginActivity.startActivity(Intent(loginActivity, LoginActivity::class.java))
            } else {
                UrlRouter.showToast(loginActivity, e.message ?: "下单失败，请重试")
            }
            return
        }
        loginActivity.addressLoaded = false

        // Stop here if the screen is already closing, so no toast or navigation follows.
        if (loginActivity.isFinishing) return

        val msg = result?.optString("msg", "") ?: ""
        UrlRouter.showToast(loginActivity, if (msg.isBlank()) "兑换成功" else msg)

        val url = result?.optString("url", "") ?: ""
        val paid = result?.optBoolean("paid", false) ?: false
        if (paid && url.isNotBlank()) {
            loginActivity.finish()
            if (url.isBlank()) {
                UrlRouter.showToast(loginActivity, "暂时无法打开支付页")
            } else {
                NavHelper.openPayOrWeb(loginActivity, url, "积分商城收银台")
            }
        } else {
            loginActivity.finish()
            Navigator.openMyPage(
                loginActivity,
                "rw",
                "",
                "积分兑换"
            )
        }
    }

/** The block the exchange button launches. */
class ExchangeOrderTask(private val am: JfBuy, private val loginActivity: JfBuyActivity, private val tag: String, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = exchangeOrder(am, loginActivity, tag)
}
