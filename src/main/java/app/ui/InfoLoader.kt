/*
 * Refreshes the shop view from fetched data, falling back to the app config when that fetch
 * throws, unless the binding was cleared meanwhile.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient

suspend fun ShopFragment.InfoLoader() {
    ApiClient.instance.fetchModules(force = false)
    val info = try {
        ApiClient.fetchData()
    } catch (error: Exception) {
        null
    }
    _binding ?: return
    bindShop(info ?: ApiClient.getAppConfig())
    (_binding!!.refresh as SwipeRefreshLayout).isRefreshing = false
}
