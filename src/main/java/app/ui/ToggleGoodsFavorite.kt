package app.ui

import app.api.ApiClient
import cn.velbedex.ui.ScGoodsDetailActivity
import app.ui.ScGoodsDetail as GoodsDetail

/** Processes a favorite flip result for goods, updates local state and feedback. */
/** Flips favorite state for current item, keeps local counts/UI labels in sync, and toasts result. */
internal suspend fun toggleGoodsFavorite(activity: ScGoodsDetailActivity, current: GoodsDetail) {
        try {
            val nextFavorited = !activity.favorited
            val message = ApiClient.setFavorite("goods", current.shopId, nextFavorited)
            // The local flip happens only after setFavorite returns, so a thrown call leaves the
            // state as it was.
            activity.favorited = !activity.favorited
            // Moves the count by one toward the new state, floored at zero; e.g. unfavoriting at
            // count 0 stays 0.
            val nextFavCount = (current.favCount + if (activity.favorited) 1 else -1).coerceAtLeast(0)
            activity.detail = current.copy(favorited = activity.favorited, favCount = nextFavCount)
            activity.binding.favText.text = if (activity.favorited) "已收藏" else "收藏"
            activity.showToast(message)
        } catch (t: Exception) {
            activity.showToast("操作失败：${t.message}")
        } finally {
            // Cleared on success and on failure alike.
            activity.inited = false
        }
}

/** The block the favourite button launches. */
class ToggleGoodsFavorite(private val activity: ScGoodsDetailActivity, completion: kotlin.coroutines.Continuation<*>?, private val current: GoodsDetail) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = toggleGoodsFavorite(activity, current)
}

/* The goods' id, favourited as a shop item, and the data-class copy form over ScGoodsDetail.copy. */
private val GoodsDetail.shopId: Int get() = id
private fun GoodsDetail.copy(favorited: Boolean = this.favorited, favCount: Int = this.favCount): GoodsDetail =
    GoodsDetail.copy(this, favorited, favCount)
