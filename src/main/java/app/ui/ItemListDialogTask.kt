/*
 * Loads the child regions under parentId and lets the user pick one from a dialog. If there are no
 * children, the parent itself goes straight to callback and no dialog opens. Otherwise the list
 * starts with an "all" entry for the parent, followed by each child's name, so child i sits at
 * dialog index i+1. Taps go to PickerClickListener, and the "返回" button hands listener to
 * DialogClickListener with 12.
 */
package app.ui

import android.content.Context
import app.api.ApiClient
import app.api.DialogClickListener
import app.model.Region as RegionNode
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CancellationException

suspend fun showItemListDialog(parentId: Int, callback: (RegionInfo) -> Unit, title: String, context: Context, listener: ActionLambda) {
    val childRegions = try {
        val response = ApiClient.fetchRegions2(parentId)
        response.second
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it is not reported as a region load failure.
        throw e
    } catch (e: Exception) {
        showToast(context, "地区加载失败")
        return
    }

    if (childRegions.isEmpty()) {
        callback(RegionInfo(parentId, title, 0, null, 0, 60))
        return
    }

    val dialogItems = mutableListOf<String>().apply {
        add("全部（$title）")
        childRegions.forEach { add(it.regionName) }
    }.toTypedArray()

    val builder = MaterialAlertDialogBuilder(context)
    builder.setTitle(title)
    builder.setItems(
        dialogItems,
        PickerClickListener(callback, parentId, title, childRegions, context, listener))
    builder.setPositiveButton("返回", DialogClickListener(listener, 12))
    builder.setNegativeButton("取消", null)
    builder.create().show()
}

/** The block the list field launches: shows the items under parentId. */
class ItemListDialogTask(private val parentId: Int, private val callback: (RegionInfo) -> Unit, private val title: String, private val context: Context, private val listener: ActionLambda, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = showItemListDialog(parentId, callback, title, context, listener)
}
