/*
 * Loads the board's filter metadata for the classified list, stores it and sets the header title.
 * It resolves a region when none is named, then redraws the sort, category and condition controls.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException

/** 读取版块分类/地区筛选参数 (suspend) */
internal suspend fun ClassifiedListFragment.loadContact() {
    try {
        val filters = ApiClient.instance.loadBoardMeta()
        val b = binding ?: return
        filter = filters
        b.count.text = filters.title.ifBlank { "电话本" }
        if (region.regionName.isBlank()) region = ClassifiedListFragment.resolveRegion(this, region, filters.regions)
        renderSortOptions()
        renderCategories()
        renderCondition()
    } catch (e: Exception) {
        val b = binding ?: return
        // Only a 404 ApiException shows its message, and only while no items are loaded; every
        // other failure is silent.
        if (e is ApiException && e.code == 404) {
            b.bmxEmpty.text = e.message
            UrlRouter.setVisible(b.bmxEmpty, items.isEmpty())
        }
    }
}
