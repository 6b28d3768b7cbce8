/*
 * Loads the VIP data and opens the gift picker with it. The chosen reward goes to
 * dispatchRewardToComment, and failures other than cancellation go to reportLoadError.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.JyDetailActivity
import java.util.concurrent.CancellationException

internal suspend fun JyDetailActivity.loadJyDetail() {
    try {
        val vip = ApiClient.loadVip()
        showGiftPicker(
            context = this,
            gifts = vip.gifts,
            creditTitle = vip.creditTitle,
            dispatch = this::dispatchRewardToComment
        )
    } catch (e: CancellationException) {
        return
    } catch (e: Exception) {
        reportLoadError(e)
    }
}
