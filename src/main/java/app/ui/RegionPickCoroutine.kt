/*
 * Shows one level of a region picker by fetching the child regions of level. When there are none,
 * it ends by passing a summary of the stack of chosen nodes to callback. Otherwise it lists them
 * in a dialog whose item and positive-button listeners get the same stack and callback.
 * RegionPickCoroutine wraps this call as a launchable block.
 */
package app.ui

import android.content.Context
import app.api.ApiException
import app.api.ApiService
import app.model.RegionTreeNode
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.concurrent.CancellationException

internal suspend fun pickRegion(
    level: Int,
    context: Context,
    callback: (Any?) -> Unit,
    stack: ArrayList<RegionTreeNode>,
    depth: Int,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner?
) {
    val regions: List<RegionTreeNode>
    try {
        regions = ApiService.fetchSubRegions(level)
    } catch (ex: Exception) {
        if (ex is CancellationException) {
            return
        }

        val msg = if (ex is ApiException) ex.message else "地区加载失败"
        showToast(context, msg)
        return
    }

    // An empty list means level has no subregions, so the pick finishes with what is already in
    // stack.
    if (regions.isEmpty()) {
        callback(AppUi.buildTopThreeSummary(stack))
        return
    }

    // Labels keep the order of regions, so a tapped position indexes the same list handed to
    // PickerClickListener.
    val labels = ArrayList<CharSequence>(regions.size)
    for (region in regions) {
        labels.add(region.label)
    }

    val choices: Array<CharSequence> = labels.toTypedArray()

    MaterialAlertDialogBuilder(context).apply {
        // Depth 0 asks for a province, 1 for a city, and any deeper level for a district.
        setTitle(if (depth == 0) "选择省份" else if (depth == 1) "选择城市" else "选择区县")
        setItems(choices, PickerClickListener(regions, stack, depth, callback, context, lifecycleOwner))
        setPositiveButton(if (stack.isEmpty()) "不限地区" else "就选到这里", ListPickDialogListener(stack, callback))
        setNegativeButton("返回", null)
    }.create().show()
}

/** The block the region pickers launch: loads and shows the regions under level. */
class RegionPickCoroutine(private val level: Int, private val context: Context, private val callback: (Any?) -> Unit, private val stack: ArrayList<RegionTreeNode>, private val depth: Int, private val lifecycleOwner: androidx.lifecycle.LifecycleOwner?, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = pickRegion(level, context, callback, stack, depth, lifecycleOwner)
}
