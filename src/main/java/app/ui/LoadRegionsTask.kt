/*
 * Loads the child regions of one region and offers them in a dialog list. Clicks go to
 * AddressPickClickListener, which gets the same level, listener, selection and area list. An empty
 * result hands the current selection straight to the listener, and no dialog is shown.
 */
package app.ui

import app.api.ApiClient
import app.model.UiHelper
import java.util.concurrent.CancellationException

class LoadRegionsTask(
    private val regionId: Int,
    private val context: android.content.Context,
    private val listener: (app.ui.Area) -> Unit,
    private val selection: app.ui.Area,
    private val level: Int,
    private val title: String
) {
    suspend fun run() {
        val areas: List<app.model.AreaNode> = try {
            ApiClient.getRegions(regionId)
        } catch (error: Exception) {
            // Cancellation returns quietly, without showing a message.
            if (error is CancellationException) {
                return
            }
            val message = error.message ?: "地区数据加载失败"
            ViewUtils.showMessage(context, message)
            return
        }
        if (areas.isEmpty()) {
            listener(selection)
            return
        }
        val options = java.util.ArrayList<String>()
        // Above level 0 an extra leading option is added, so area positions shift by one; for
        // example, at level 1 with areas A and B the options are that entry, then A, then B.
        if (level > 0) {
            options.add("就选到这里")
        }
        options.addAll(areas.map { it.label })
        val dialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
        dialog.setTitle(title)
        dialog.setItems(options.toTypedArray(), AddressPickClickListener(level, listener, selection, areas, context))
        // The cancel button has no listener of its own.
        UiHelper.showDialogWithButton(dialog, "取消", null)
    }
}
