/*
 * Loads home metadata into filterState, sets the header title and the adapter's themed colour,
 * then redraws the segment and category bars.
 */
package app.ui

import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R

suspend fun DaojiaFragment.loadDjMeta() {
    try {
        val meta = ApiClient.loadHomeData()
        val b = binding ?: return
        filterState = meta
        val ctx = requireContext()
        val defaultColor = ContextCompat.getColor(ctx, R.color.local_brand)
        // Dark mode keeps the brand colour; otherwise colorForTheme derives one from it and
        // meta.color.
        adapter.itemSize = if (!ViewUtils.isDarkMode(ctx)) {
            ViewUtils.colorForTheme(ctx, defaultColor, meta.color)
        } else {
            defaultColor
        }
        b.area.text = if (meta.title.isBlank()) "同城到家" else meta.title

        // An unknown tab falls back to fuwu before the bars are rebuilt.
        if (tab !in DaojiaFragment.tabKeys) tab = "fuwu"
        updateSegmentBar()
        updateCategoryBar()
    } catch (e: Exception) {
        val b = binding ?: return
        // Only a 404 ApiException changes the view; other failures leave it as it is.
        if (e is ApiException && e.code == 404) {
            b.djEmpty.text = e.message
            UrlRouter.setVisible(b.djEmpty, items.isEmpty())
        }
    }
}
