/*
 * Fetches settings data, applies its theme palette and tints across the view tree, then builds the
 * settings UI; any failure leaves the screen unchanged.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import app.api.ThemeColors
import cn.velbedex.ui.SettingsActivity
import kotlinx.coroutines.launch

fun SettingsActivity.loadSettingsTask() {
    lifecycleScope.launch {
        val data = try {
            ApiService.fetchData()
        } catch (exception: Exception) {
            null
        } ?: return@launch
        ThemeColors.setPalette(data.theme)
        ThemeColors.applyThemeTints(binding.root)
        buildSettings()
    }
}
