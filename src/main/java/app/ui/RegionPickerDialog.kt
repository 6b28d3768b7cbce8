/*
 * Shows one region dialog per level and appends each choice to parents. Each click completes a
 * deferred that the suspended call awaits before recursing into that region's children. onSelected
 * runs when a level has no children or the user stops early. Dismissing without a choice ends the
 * chain silently.
 */
package app.ui

import android.content.Context
import app.api.ApiClient
import app.model.AreaNode
import app.model.UiHelper
import kotlinx.coroutines.CompletableDeferred

internal suspend fun showRegionPicker(
    context: Context,
    regionId: Int,
    parents: ArrayList<Int>,
    onSelected: (ArrayList<Int>) -> Unit,
    title: String,
    level: Int,
    cache: LinkedHashMap<Int, List<AreaNode>>
) {
    val regions = try {
        ApiClient.fetchRegions(regionId)
    } catch (e: Exception) {
        if (e is java.util.concurrent.CancellationException) return
        context.showToast(e.message ?: "地区数据加载失败")
        return
    }
    if (regions.isEmpty()) {
        // leaf node, no deeper level
        onSelected(parents)
        return
    }
    val options = ArrayList<String>()
    val values = ArrayList<Int>()
    // Level 0 has no stop option; deeper levels put the -1 sentinel first, so which indexes both
    // options and values.
    if (level > 0) {
        options.add("就选到这里")
        values.add(-1)
    }
    regions.forEach {
        options.add(it.label)
        values.add(it.value)
    }
    val picked = CompletableDeferred<Int?>()
    val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
    builder.setTitle(title)
    builder.setItems(options.toTypedArray()) { _, which ->
        val value = values[which]
        if (value == -1) {
            // stop at the current level
            onSelected(parents)
        } else {
            parents.add(value)
            // The click callback cannot suspend, so it hands the choice back to this
            // coroutine, which loads the next level.
            picked.complete(which)
        }
    }
    // This also fires after a click, but complete keeps only the first value, so it matters only
    // when nothing was picked.
    builder.setOnDismissListener { picked.complete(null) }
    UiHelper.showDialogWithButton(builder, "取消", null)
    val which = picked.await() ?: return
    showRegionPicker(
        context, values[which], parents, onSelected, options[which],
        level + 1, cache
    )
}
