/*
 * Loads the ticket for ticketId and shows its rows. On failure, moreButton shows the API message
 * if it is not blank, or a fallback string.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.HdTicketActivity
import java.util.concurrent.CancellationException

/** 加载 HD 门票数据并刷新页面。 */
suspend fun HdTicketActivity.loadHdTicket() {
    try {
        showRows(ApiClient.instance.loadOrderTicket(ticketId))
    } catch (error: Exception) {
        // Returning here skips the resets below, so loading and the progress views keep their
        // current state.
        if (error is CancellationException) return // 协程被取消
        binding.moreButton.text =
            (error as? ApiException)?.message?.takeIf { it.isNotBlank() }
                ?: getString(R.string.net_fail)

    }
    loading = false
    binding.hdProgress.setVisible(false)
    binding.badgeView.isRefreshing = false
}
