/*
 * Fetches the brand home for brandId, stores it in detail and binds it, then clears the loading
 * flag, spinner and refresh indicator however the call ends.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.ui.BrandAdminActivity

internal suspend fun BrandAdminActivity.loadBrandAdminTask() {
    try {
        val home = ApiClient.loadBrandHome(brandId)
        detail = home
        brandName = home.brand.name.ifBlank { brandName }
        bindDetail(home)
        b.baError.setVisible(false)
    } catch (e: Exception) {
        val message = if (e is ApiException) e.message else "后台加载失败"
        // The inline retry prompt appears only before any detail has loaded; after that, the old
        // content stays and a failure is just a toast.
        if (detail == null) {
            b.baError.text = "$message\n点此重试"
            b.baError.setVisible(true)
        } else {
            showToast(message)
        }
    } finally {
        loading = false
        b.baProgress.setVisible(false)
        b.swipeRefresh.isRefreshing = false
    }
}
