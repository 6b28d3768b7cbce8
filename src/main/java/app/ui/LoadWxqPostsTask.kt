/*
 * Loads post metadata: categories from postTops, falling back to tops when empty, plus the fee
 * list.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.WxqPostActivity
import kotlinx.coroutines.CancellationException

internal suspend fun WxqPostActivity.loadPostMeta() {
    try {
        val meta =ApiClient.fetchWxGroupMeta()
        categories = meta.postTops.ifEmpty { meta.tops }
        feeList = meta.postFees
        submitting = true
        // An id at or below zero counts as unset, so the first fee's day is taken, or 0 if none.
        if (selectedFeeId <= 0) selectedFeeId = feeList.firstOrNull()?.day ?: 0
        updateFeeText()
    } catch (e: Exception) {
        if (e !is CancellationException) showToast(this, "加载失败，请稍后重试")
        submitting = true
    }
}
