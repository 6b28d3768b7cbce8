/*
 * Fetches the child regions of the chosen node, treating a failed fetch as an empty list. If there
 * are children, the region picker opens again for the next level. Otherwise the callback gets the
 * first three picked levels, using 0 and "" for any level not yet picked.
 */
package app.ui

import android.content.Context
import app.api.ApiClient
import app.model.AreaNode
import app.ui.DjRegion as AreaState

internal suspend fun listLoadJob(
    categoryItem: AreaNode,
    callback: (AreaState) -> Unit,
    items: MutableList<AreaNode>,
    context: Context,
) {
    val list = try {
        ApiClient.fetchRegions(categoryItem.value)
    } catch (e: Exception) {
        emptyList()
    }
    if (list.isEmpty()) {
        val p = items.getOrNull(0)
        val c = items.getOrNull(1)
        val d = items.getOrNull(2)
        callback(AreaState(
            p?.value ?: 0, c?.value ?: 0, d?.value ?: 0,
            p?.label ?: "", c?.label ?: "", d?.label ?: ""
        ))
    } else {
        // 仍有下级地区，继续选择
        AppUi.showRegionPicker(context, list, items, callback)
    }
}
