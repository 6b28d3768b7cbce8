/*
 * Pushes a local item's favourite state to the server, then adjusts the cached detail and redraws
 * its favourite button and like box in the configured accent colour, with local_accent as the
 * fallback colour. LocalToggleTask runs this as a coroutine block, and any failure becomes a
 * toast.
 */
package app.ui

import app.model.copy
import androidx.core.content.ContextCompat
import app.api.ApiClient
import cn.velbedex.R
import cn.velbedex.ui.LocalActivity

suspend fun LocalActivity.favoriteToggleJob3(collected: Boolean) {
try {
    ApiClient.setFavorite("local", itemId, collected)
    // With no cached detail the request has still been sent, and only the flag is reset.
    val base = detail ?: return
    // The count is clamped at zero, so uncollecting at 0 gives maxOf(0, -1) = 0.
    detail = base.copy(
        collectCount = maxOf(0, base.collectCount + if (collected) 1 else -1),
        collected = collected
    )
    renderFavoriteButton(detail!!, ViewUtils.parseHexColor(ApiClient.getAppConfig().localStyle.color, ContextCompat.getColor(this, R.color.local_accent)))
    renderLikeBox(detail!!, ViewUtils.parseHexColor(ApiClient.getAppConfig().localStyle.color, ContextCompat.getColor(this, R.color.local_accent)))
    UrlRouter.showToast(this@favoriteToggleJob3, if (collected) "已收藏" else "已取消收藏")
} catch (e: Exception) {
    UrlRouter.showToast(this@favoriteToggleJob3, e.message ?: "操作失败")
} finally {
    // Runs on success, early return and failure alike.
    isFavoriting = false
}
}

/** The block the favourite button of a local item launches: sets its favourite state to collected. */
class LocalToggleTask(
    private val activity: LocalActivity,
    private val collected: Boolean,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.favoriteToggleJob3(collected)
}
