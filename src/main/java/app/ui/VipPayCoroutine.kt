/*
 * Buys a VIP rank by posting its id as rankid on the IO dispatcher and reading the JSON reply. A
 * non-blank pay_url opens a dialog whose positive button passes the url and the rank title to a
 * DownloadDialogListener. Without a pay_url, the server msg is toasted, or a default text naming
 * the rank. The activity reloads its data in both cases. Errors other than cancellation go to
 * AppUi.handleErrorWithPoints, and VipPayCoroutine wraps the function as a suspend block.
 */
package app.ui

import app.api.PostRequest
import app.model.JsonModelParser
import app.model.JyRank
import app.util.StringUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import cn.velbedex.ui.JyVipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.CancellationException

suspend fun vipPayCoroutine(vip: JyRank, activity: JyVipActivity) {
                try {
                    val rankText = vip.id.toString()
                    val map = mapOf<String, String>("rankid" to rankText)
                    val json = withContext(Dispatchers.IO, PostRequest("jybuyvip", map, null) as suspend kotlinx.coroutines.CoroutineScope.() -> org.json.JSONObject) as JSONObject
                    val payUrl = JsonModelParser.getString(json, "pay_url", "")
                    if (!StringUtils.isBlank(payUrl)) {
                        val name = vip.title
                        if (StringUtils.isBlank(payUrl)) {
                            UrlRouter.showToast(activity, "没有拿到支付地址，请稍后再试")
                        } else {
                            val builder = DialogBuilder(activity)
                            val params = builder
                            params.setTitle("需要支付")
                            params.setMessage("即将打开站内收银台完成付款")
                            builder.setPositiveButton("去支付", DownloadDialogListener(activity, 2, payUrl, name))
                            builder.setNegativeButton("稍后", null)
                            builder.create().show()
                        }
                    } else {
                        val msg = JsonModelParser.getString(json, "msg", "")
                        UrlRouter.showToast(
                            activity,
                            if (StringUtils.isBlank(msg)) "已开通「" + vip.title + "」" else msg
                        )
                    }
                    // This runs right after the dialog is shown, not after payment, so the reload
                    // reflects the state before the user pays.
                    activity.loadData()
                } catch (e1: Exception) {
                    if (e1 is CancellationException) {
                        return
                    }
                    AppUi.handleErrorWithPoints(activity, e1, SimpleLambda.SLOT_5)
                }
            }

/** The block the VIP dialog launches: buys the chosen rank. */
class VipPayCoroutine(private val vip: JyRank, private val activity: JyVipActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Each invocation runs one purchase attempt with the captured rank and activity.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = vipPayCoroutine(vip, activity)
}
