package app.ui

import android.content.Context
import app.api.ApiClient
import app.model.PtMeta
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Pays an errand order from a list screen (ActionLambda's default case): asks the site for the
 * order's pay page and opens it. meta is the errand module's settings the list was built with;
 * title names the pay page, "跑腿支付" when flags has bit 2 set.
 */
class PtPayHelper(val meta: PtMeta, private val context: Context, title: String?, flags: Int) {
    private val title: String = if ((flags and 2) != 0 || title == null) "跑腿支付" else title

    suspend fun pay(id: String) {
        val result = withContext(Dispatchers.IO) {
            ApiClient.post("rtact", mapOf("id" to id, "act" to "pay"))
        } as JSONObject
        val url = result.optString("pay_url")
        // With no pay_url, the server's tips, or a default, tell the user where to pay.
        if (url.isBlank()) {
            UrlRouter.showToast(context, result.optString("tips", "请在网页端支付"))
            return
        }
        NavHelper.openPayOrWeb(context, url, title)
    }
}
