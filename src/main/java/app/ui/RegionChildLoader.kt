package app.ui

import android.content.Context
import app.api.ApiClient
import app.model.AreaNode
import app.model.UiHelper
import app.util.collect.DispatchFunction
import java.util.concurrent.CancellationException

/**
 * Loads the regions below [regionId] for the multi-region picker and shows them as the next level,
 * titled with the tapped region's name. Taps go to RegionPickerListener2 with the picks so far
 * ([selected], (value, name) pairs) and the regions already chosen ([chosen]). Below the top level
 * a first entry (value -1) keeps the picks so far; with no child regions they are final.
 */
class RegionChildLoader(
    private val regionId: Int,
    private val context: Context,
    private val callback: DispatchFunction,
    private val selected: ArrayList<Any?>,
    private val level: Int,
    private val title: String,
    private val chosen: LinkedHashMap<Any?, Any?>,
) {
    suspend fun run() {
        val areas: List<AreaNode> = try {
            ApiClient.fetchRegions(regionId)
        } catch (error: Exception) {
            // Cancellation ends silently, with no error message.
            if (error is CancellationException) return
            ViewUtils.showMessage(context, error.message ?: "地区数据加载失败")
            return
        }
        if (areas.isEmpty()) {
            callback.invoke(selected)
            return
        }
        val values = ArrayList<Int>()
        val names = ArrayList<String>()
        if (level > 0) {
            values.add(-1)
            names.add("就选到这里")
        }
        areas.forEach {
            values.add(it.value)
            names.add(it.label)
        }
        val dialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
        dialog.setTitle(title)
        dialog.setItems(names.toTypedArray(), RegionPickerListener2(values, callback, selected, chosen, context, names, areas, level))
        UiHelper.showDialogWithButton(dialog, "取消", null)
    }
}
