/*
 * Lets the user narrow a region to one of its child regions. It fetches the children and, when
 * there are none, picks the region itself at once; otherwise a dialog lists an entry for the whole
 * region and then each child, and the back button calls ordersFragment.
 */
package app.ui

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.api.ApiClient
import app.model.Region as RegionNode

// region sibling picker
internal suspend fun showSiblingPicker(
    item: RegionNode,
    onPick: (RegionInfo) -> Unit,
    areaId: Int,
    areaName: String,
    context: Context,
    ordersFragment: () -> Unit,
) {
    // Any fetch error is treated as having no children.
    val children = try {
        val regionsTask = ApiClient.instance.fetchRegions2(item.regionId)
        regionsTask.second
    } catch (e: Exception) {
        emptyList()
    }
    if (children.isEmpty()) {
        onPick(RegionInfo(areaId, areaName, item.regionId, item.regionName))
        return
    }
    val names = mutableListOf("全部（${item.regionName}）").apply {
        for (child in children) {
            add(child.regionName)
        }
    }.toTypedArray()
    val launcher = DialogBuilder(context)
    launcher.setTitle(item.regionName)
    launcher.setItems(names) { _, which ->
        val picked = if (which == 0) item else children[which - 1]
        onPick(RegionInfo(areaId, areaName, picked.regionId, picked.regionName))
    }
    launcher.setNegativeButton("返回") { _, _ -> ordersFragment() }
    launcher.setPositiveButton("取消", null)
    launcher.create().show()
}
// endregion
