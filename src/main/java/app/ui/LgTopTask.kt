/*
 * Posts a top or urgent-hire action for the job to the lgmanage endpoint, then toasts success and
 * reloads the detail. An ApiException with code 402 opens a payment dialog whose positive button
 * opens a pay URL. Other errors go to AppUi.handleErrorWithVip, and cancellation is rethrown.
 */
package app.ui

import app.api.ApiException
import app.api.PostRequest
import app.model.LgJobDetail
import app.model.UiHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cn.velbedex.ui.LgDetailActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 置顶/急招任务。
 * 调用 lgmanage 接口提交置顶或急招操作，需要支付（402）时弹窗引导支付。
 *
 * @param item 当前招聘职位详情，用于获取职位 ID 和支付 URL
 * @param kind 操作类型："top" 为置顶，其他为急招
 * @param value 操作值
 * @param activity 招聘详情 Activity
 */
class LgTopTask(
    private val item: LgJobDetail,
    private val kind: String,
    private val value: Int,
    private val activity: LgDetailActivity
) {

    suspend operator fun invoke() {
        try {
            // Every request field is sent as a string, so both the job id and value are converted.
            val jobId = item.job.id.toString()
            withContext(Dispatchers.IO) {
                (PostRequest(
                    "lgmanage",
                    mapOf(
                        "kind" to "job",
                        "id" to jobId,
                        "do" to kind,
                        "value" to value.toString()
                    ),
                    null
                ) as suspend CoroutineScope.() -> Any?)(this)
            }
            // Any kind other than "top" is reported as an urgent-hire success.
            UrlRouter.showToast(activity, if (kind == "top") "已提交置顶" else "已设为急招")
            activity.loadDetail()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (e is ApiException && e.code == 402) {
                // The pay URL is taken in order from the error data's web_url, then item.topUrl,
                // then item.webUrl, skipping blank ones. For example, a blank web_url and a blank
                // topUrl give webUrl.
                val payUrl = e.data.optString("web_url")
                    .takeIf { !it.isBlank() } ?: (item.topUrl.takeIf { !it.isBlank() } ?: item.webUrl)
                val builder = MaterialAlertDialogBuilder(activity)
                builder.setTitle("需要支付")
                builder.setMessage(e.message)
                builder.setPositiveButton("去支付", OpenUrlClickListener(activity, payUrl))
                UiHelper.showDialogWithButton(builder, "取消", null)
            } else {
                AppUi.handleErrorWithVip(activity, e)
            }
        }
    }
}
