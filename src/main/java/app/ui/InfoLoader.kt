package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient

private suspend fun ShopFragment.InfoLoader() {
    ApiClient.instance.fetchModules(force = false)
    val info = try {
        ApiClient.fetchData()
    } catch (error: Exception) {
        null
    }
    // The view may be destroyed during the suspending calls, leaving binding null.
    binding ?: return
    bindShop(info ?: ApiClient.getAppConfig())
    (binding!!.overlayFour as SwipeRefreshLayout).isRefreshing = false
}
