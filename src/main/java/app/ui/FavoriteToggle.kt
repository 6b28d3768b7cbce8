package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.LgJobDetail
import cn.velbedex.ui.LgDetailActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block the favourite button of a job's detail page launches: flips the job's favourite state
 * on the server, keeps the state it reports in the page's job and on the button, and toasts the
 * server's message.
 */
class FavoriteToggle(
    private val detail: LgJobDetail,
    private val activity: LgDetailActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val (favorited, message) = ApiClient.setFavorite(detail.job.id, "job")
            // Bits 32, 64 and 8388608 keep telFull, telOk and isApplied; only isCollect changes.
            activity.job = LgJobDetail.copy(detail, detail.telFull, detail.telOk, detail.isApplied, favorited, 32 or 64 or 8388608)
            activity.binding.subtitleText.text = if (favorited) "已收藏" else "收藏"
            UrlRouter.showToast(activity, message.ifBlank { if (favorited) "已收藏" else "已取消收藏" })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UrlRouter.showToast(activity, if (e is ApiException) e.message ?: "操作失败" else "操作失败")
        }
    }
}
