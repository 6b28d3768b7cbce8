/*
 * Signs a single "url" parameter taken from the activity's payUrl and requests "qbpayinfo" on the
 * IO dispatcher, then passes the JSON response to the activity for display. Any failure, including
 * a response that is not a JSONObject, replaces the box contents with an error label and two
 * action buttons.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.PayActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PayInfoLoader(private val activity: PayActivity) {
    suspend fun load() {
        try {
            val url = activity.payUrl
            val params = mapOf(Pair("url", url))
            val signedParams = ApiClient.signParams(params)
            val response = withContext(Dispatchers.IO) {
                ApiClient.get("qbpayinfo", signedParams)
            }
            val json = response as JSONObject
            PayActivity.showPayInfo(activity, json)
        } catch (e: Exception) {
            activity.box.removeAllViews()
            activity.box.addView(activity.createLabel("支付信息获取失败：" + e.message))
            activity.box.addView(activity.createButton("重新获取", PayActionLambda(activity, 0)))
            activity.box.addView(activity.createButton("在浏览器中完成支付", PayActionLambda(activity, 1)))
        }
    }
}
