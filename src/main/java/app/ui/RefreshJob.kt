/*
 * Reloads the config, applies its palette and redraws menu and header while the view exists, then
 * syncs user info and stops the spinner.
 */
package app.ui

import app.api.ApiClient
import app.api.ThemeColors

/** 「我的」下拉刷新：重新拉取全局配置（换主题色），再同步用户信息 */
suspend fun MineFragment.refreshMine() {
    try {
        val config = ApiClient.instance.loadConfig(true)
        binding?.let { b ->
            ThemeColors.setPalette(config.theme)
            ThemeColors.applyThemeTints(b.root)
            renderMenu()
            refreshHeader()
        }
    } catch (e: Exception) {
        // 配置拉取失败时仍继续同步用户信息
    }
    // This runs even when the config load failed, because the catch above swallows that error.
    loadUserInfo()
    binding?.refresh?.isRefreshing = false
}
