/*
 * Asks the server to toggle the item's favorite state, then stores a copy of the detail carrying
 * the returned flag, updates the subtitle and toasts the hint. Any exception goes to showError.
 */
package app.ui

import app.api.ApiClient
import app.model.BmxDetail
import app.model.BmxItem
import app.ui.NavHelpersKt.showError
import cn.velbedex.ui.BmxDetailActivity

/** 收藏切换。 */
suspend fun toggleBmxFavorite(detail: BmxDetail, activity: BmxDetailActivity) {
    try {
        val (fav, hint) = ApiClient.instance.favorite(detail.item.id)
        val flipped = BmxItem.withFav(detail.item, fav)
        activity.detail = BmxDetail(flipped, detail.isMine, detail.edits, detail.mapUrl)
        activity.binding.subtitleText.text = if (fav) "已收藏" else "收藏"
        showToast(activity, hint.ifBlank { if (fav) "已收藏" else "已取消收藏" })
    } catch (e: Exception) {
        showError(activity, e)
    }
}
