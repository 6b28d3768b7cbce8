/*
 * Builds the form parameters by the activity's kind, posts them off the main thread, then routes
 * the reply. A non-blank payurl opens payment, and a positive id on a new listing opens its page.
 * Every path that does not throw ends by closing the form. Errors offer a retry through
 * RetryAction, and the finally block clears the pending flag either way.
 */
package app.ui

import app.api.ApiClient
import app.model.JsonModelParser
import app.ui.NavHelpersKt.showErrorWithAction
import app.ui.DjFormLambda as RetryAction
import app.ui.NavHelper as CashierLauncher
import app.ui.NavHelpersKt.openDjDetail
import app.ui.NavHelpersKt.openDjSrv
import cn.velbedex.ui.DjFormActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.CancellationException

/** 发布/提交任务：组装参数→提交→需付费时打开支付页→打开入驻/帖子详情；失败可重试。 */
class DjSaveTask(private val activity: DjFormActivity) {
    suspend operator fun invoke() {
        try {
            val params = if (activity.kind == "srv") DjFormActivity.buildSrvParams(activity) else
                DjFormActivity.buildDjParams(activity)
            val body: JSONObject? = withContext(Dispatchers.IO) { ApiClient.post("djsave", params) }
            // A missing body or id counts as 0, which skips the navigation below.
            val id = body?.optInt("id", 0)
                ?: 0
            val msg = JsonModelParser.getString(
                body, "msg", ""
            )
            val payUrl = JsonModelParser.getString(
                body, "payurl", ""
            )
            // The msg toast shows in both branches, while the payment branch also labels the order
            // by kind.
            if (!payUrl
                    .isBlank()
            ) {
                if (!msg.isBlank()) ViewUtils.showToast(activity, msg)
                val orderName = if (activity.kind == "srv") "入驻费用" else "发布费用"
                if (payUrl.isBlank()) ViewUtils.showToast(activity, "暂时无法打开支付页") else
                    CashierLauncher.openPayOrWeb(
                        activity, payUrl, orderName
                    )
            } else if (!msg.isBlank())
            ViewUtils.showToast(activity, msg)

            // Navigation runs only when creating, because a listingId above 0 marks an edit that
            // just closes.
            if (id > 0 && activity.listingId <= 0)
                if (activity.kind == "srv") openDjSrv(
                    activity, id, DjFormActivity.textOf(activity.serviceNameInput)
                ) else openDjDetail(
                    activity, id, DjFormActivity.textOf(activity.titleInput)
                )
            activity.finish()
        } catch (error: Exception) {
            if (error !is CancellationException)
                showErrorWithAction(
                    activity, error, RetryAction(activity, 11)
                )
        } finally {
            activity.pending = false
            // Views are restored only while the activity is still open, since the success path has
            // already called finish.
            if (!activity.isFinishing) {
                activity.binding.submitButton.alpha = 1f
                ViewUtils.setVisible(activity.binding.djProgress, false)
            }
        }
    }
}
