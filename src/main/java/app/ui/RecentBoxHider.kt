package app.ui

import app.api.ApiClient

/**
 * Logs out, clears the cached user stats, refreshes the header and hides
 * the recent box.
 */
internal suspend fun hideRecentBox(fragment: MineFragment) {
    ApiClient.logout()
    // Stats are cleared before refreshHeader so the header renders without them.
    fragment.userStats = null
    fragment.refreshHeader()
    fragment.binding.recentBox.setVisible(false)
}
