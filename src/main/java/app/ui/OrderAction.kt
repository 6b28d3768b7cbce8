/*
 * Sends one of three "rtact" requests for the order's item id, picked by the integer action code,
 * and reports the result with a toast or by opening a payment page. Each request runs inside
 * withContext(Dispatchers.IO), and the toast or navigation that follows runs back on the caller's
 * dispatcher.
 */
package app.ui

import android.content.Context
import app.api.ApiClient
import app.model.JsonModelParser
import app.model.PtCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderAction(
    private val action: Int,
    private val order: PtCard,
    private val context: Context
) {
    suspend operator fun invoke() {
        // Code 0 pays and 1 urges; every other value, including an unexpected one, deletes.
        when (action) {
            0 -> {
                val response = withContext(Dispatchers.IO) {
                    ApiClient.post("rtact", mapOf("id" to order.itemId.toString(), "act" to "pay"))
                }
                // A missing or blank "pay_url" comes back as "", which sends control to the tips
                // branch below.
                val url = JsonModelParser.getString(response, "pay_url", "")
                if (url.isNotBlank()) {
                    if (url.isBlank()) {
                        context.showToast("暂时无法打开支付页")
                    } else {
                        NavHelper.openPayOrWeb(context, url, "跑腿支付")
                    }
                } else {
                    // When there is no payment URL, the server's tips are shown, or a fixed
                    // message if they are blank.
                    val tips = JsonModelParser.getString(response, "tips", "").ifBlank { "请在网页端支付" }
                    context.showToast(tips)
                }
            }

            1 -> {
                val response = withContext(Dispatchers.IO) {
                    ApiClient.post("rtact", mapOf("id" to order.itemId.toString(), "act" to "urge"))
                }
                val tips = JsonModelParser.getString(response, "tips", "")
                val message = if (tips.isBlank()) "催单成功" else tips
                context.showToast(message)
            }

            else -> {
                withContext(Dispatchers.IO) {
                    ApiClient.post("rtact", mapOf("id" to order.itemId.toString(), "act" to "del"))
                }
                // Shown whenever the request returns without throwing; the response body is not
                // read.
                context.showToast("删除成功")
            }
        }
    }
}
