/*
 * Fetches the region list and opens a picker that passes the chosen region to a callback;
 * RegionLoadTask wraps this as a coroutine block so that a caller can launch it directly.
 */
package app.ui

import android.content.Context
import app.api.ApiClient
import app.ui.DjRegion as RegionResult
import java.util.concurrent.CancellationException

suspend fun loadRegions(
    context: Context,
    onSubmit: (RegionResult) -> Unit
) {
    // On failure no picker is opened: cancellation returns silently, and any other error shows a
    // toast first.
    val items = try {
        ApiClient.instance.fetchRegions(0)
    } catch (throwable: Exception) {
        if (throwable is CancellationException) return
        context.showToast("地区数据加载失败")
        return
    }
    AppUi.showRegionPicker(context, items, ArrayList(), onSubmit)
}

/** The block a region field launches: loads the regions and opens the picker. */
class RegionLoadTask(private val context: Context, private val onSubmit: (Any?) -> Unit) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * These extra constructors ignore the continuation and build the same task.
     */
    constructor(context: Context, onSubmit: (Any?) -> Unit, completion: kotlin.coroutines.Continuation<*>?) : this(context, onSubmit)
    constructor(context: Context, completion: kotlin.coroutines.Continuation<*>?, onSubmit: (Any?) -> Unit) : this(context, onSubmit)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadRegions(context, onSubmit)
}
