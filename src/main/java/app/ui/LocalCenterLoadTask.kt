/*
 * Fetches the user centre, stores it on the activity and binds it. It then renders items with 3
 * when hasMore is false and with 1 otherwise. On any failure other than cancellation, it stops the
 * refresh spinner and toasts the error message or a default one.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.LocalCenterActivity
import java.util.concurrent.CancellationException

suspend fun loadLocalCenter(localCenterActivity: LocalCenterActivity) {
    try {
        val result = ApiClient.getUserCenter()
        localCenterActivity.localCenter = result
        LocalCenterActivity.bindLocalCenter(localCenterActivity, result)

        localCenterActivity.renderItems(if (!localCenterActivity.hasMore) 3 else 1)
    } catch (e: Exception) {
        if (e is CancellationException) return

        val binding = localCenterActivity.binding
        binding.refresh.isRefreshing = false

        val message = e.message ?: "中心页加载失败"
        UrlRouter.showToast(localCenterActivity, message)
    }
}
