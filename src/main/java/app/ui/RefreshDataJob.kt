/*
 * Fetches app data and, if the view still exists, applies its theme palette and tints, then
 * redraws the menu, header and recent list.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import app.api.ThemeColors

suspend fun MineFragment.refreshDataJob() {
// A failed fetch ends the job silently.
val cfg = try { ApiClient.fetchData() } catch (_: Exception) { null }
if (cfg == null || binding == null) return

ThemeColors.setPalette(cfg.theme)

val root = binding!!.root as SwipeRefreshLayout
ThemeColors.applyThemeTints(root)

renderMenu()
refreshHeader()
refreshRecent()
}
