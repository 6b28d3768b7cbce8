package app.ui

import app.api.ApiClient
import app.model.BmxDetail
import cn.velbedex.ui.BmxDetailActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block the phone-book correction dialog launches: reports the entry with the typed
 * correction as the reason ("report") and toasts the site's answer.
 */
class BmxReportSubmitter(
    private val detail: BmxDetail,
    private val text: String,
    private val activity: BmxDetailActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val msg = ApiClient.reportComment(detail.item.id, text)
            UrlRouter.showToast(activity, msg.ifBlank { "已提交，感谢纠错" })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UrlRouter.showToast(activity, e.message ?: "提交失败")
        }
    }
}
