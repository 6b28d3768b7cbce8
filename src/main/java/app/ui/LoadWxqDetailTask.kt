/*
 * Fetches the group detail for groupId, stores it in group, then swaps the progress for the action
 * bar before binding it; failures also hide the progress.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.ui.UrlRouter.setVisible
import cn.velbedex.R
import cn.velbedex.ui.WxqDetailActivity
import java.util.concurrent.CancellationException

internal suspend fun WxqDetailActivity.loadDetail() {
    try {
        val detail =ApiClient.getItemDetail(groupId)
        this.group = detail
        setVisible(binding.wxqdProgress, false)
        setVisible(binding.wxqdActionBar, true)
        bindDetail(detail)
    } catch (e: Exception) {
        setVisible(binding.wxqdProgress, false)
        // Cancellation ends quietly, without a toast.
        if (e is CancellationException) return
        val apiMessage = (e as? ApiException)?.message
        val msg = if (apiMessage == null || apiMessage.isBlank()) getString(R.string.net_fail) else apiMessage
        showToast(this, msg)
        val ae = e as? ApiException
        // Only a 404 closes the screen, after the toast.
        if (ae != null && ae.code == 404) finish()
    }
}
