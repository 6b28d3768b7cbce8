/*
 * Posts a jytop request for the chosen meal on the IO dispatcher. If the response has no pay_url,
 * it shows a success toast. Otherwise it opens a payment dialog whose positive button passes the
 * URL and item title to DownloadDialogListener. The activity's data reloads after either branch.
 * Errors other than cancellation go to AppUi.handleErrorWithPoints.
 */
package app.ui

import app.api.PostRequest
import app.model.JsonModelParser
import app.model.JyMeal
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cn.velbedex.ui.JyVipActivity
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun VipMealJob(meal: Int, activity: JyVipActivity, item: JyMeal) {
    try {
        // Any negative meal becomes -1, so meal = -5 sends days=0 with no meal field, while meal =
        // 3 sends meal=3.
        val normalized = if (meal >= 0) meal else -1
        val params = HashMap<String, String>()
        if (normalized >= 0) {
            params["meal"] = normalized.toString()
        } else {
            params["days"] = 0.toString()
        }
        val data = withContext(Dispatchers.IO) {
            PostRequest("jytop", params, null).invokeSuspend(Unit)
        } as JSONObject
        val payUrl = JsonModelParser.getString(data, "pay_url", "")
        if (payUrl.isBlank()) {
            val message = JsonModelParser.getString(data, "msg", "")
            // A blank msg is replaced by a text built from item.day.
            activity.showToast(if (message.isBlank()) "已置顶 ${item.day} 天" else message)
        } else {
            val title = item.title
            if (!payUrl.isBlank()) {
                MaterialAlertDialogBuilder(activity).apply {
                    val alertParams = this
                    alertParams.setTitle("需要支付")
                    alertParams.setMessage("即将打开站内收银台完成付款")
                    setPositiveButton("去支付", DownloadDialogListener(activity, 2, payUrl, title))
                    setNegativeButton("稍后", null)
                }.create().show()
            } else {
                activity.showToast("没有拿到支付地址，请稍后再试")
            }
        }
        // Runs after both the success and payment branches, so the screen refreshes even while
        // payment is still pending.
        activity.loadData()
    } catch (e: Exception) {
        if (e is CancellationException) return
        AppUi.handleErrorWithPoints(activity, e) {}
    }
}
