/*
 * Requests payment data for the activity's order on the IO dispatcher, then launches the returned
 * scheme or falls back to pay_url. The activity's requesting and payStarted flags track the
 * outcome.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import app.api.PostRequest
import cn.velbedex.ui.PayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 调后端 qbpaygo 取支付信息：优先用 scheme 拉起 App，
 * 否则打开 pay_url（wxpay 交给 PayActivity 带 referer 打开，其余走 openExternal）。
 */
class PayLinkLoader(private val activity: PayActivity, private val method: String) {
    suspend operator fun invoke() {
        try {
            val params = mapOf(
                "aljorderid" to activity.orderId,
                "method" to method,
            )
            val data: JSONObject = withContext(
                Dispatchers.IO,
                PostRequest("qbpaygo", params, null) as suspend CoroutineScope.() -> JSONObject,
            )
            val url = data.optString("pay_url")
            val scheme = data.optString("scheme")
            // Cleared as soon as the response arrives, before any launch attempt; the catch below
            // clears it when the request or parsing throws.
            activity.requesting = false
            // 优先拉起对应 App
            var opened = false
            if (!scheme.isBlank()) {
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(scheme)))
                    // Set only after startActivity returns without throwing, so a failed scheme
                    // launch leaves opened false and falls through to pay_url.
                    activity.payStarted = true
                    opened = true
                } catch (_: Exception) {
                    // 拉起失败则改用 pay_url
                }
            }
            if (opened) return
            // A blank pay_url after a failed or absent scheme shows a failure toast, and
            // payStarted stays false.
            if (url.isBlank()) {
                UrlRouter.showToast(activity, "发起支付失败，请稍后重试")
            } else {
                activity.payStarted = true
                when (method) {
                    // wxpay：带上接口下发的 referer 打开
                    "wxpay" -> PayActivity.openWithReferer(activity, url, data.optString("referer"))
                    else -> UrlRouter.openExternal(activity, url)
                }
            }
        } catch (e: Exception) {
            activity.requesting = false
            UrlRouter.showToast(activity, "发起支付失败：${e.message}")
        }
    }
}
