package app.ui

import android.content.Context
import app.api.ApiClient
import java.util.concurrent.CancellationException

suspend fun loadRegions(
    context: Context,
    onSubmit: (RegionResult) -> Unit
) {
    val items = try {
        ApiClient.instance.fetchRegions(0)
    } catch (throwable: Exception) {
        // Cancellation ends quietly. Other failures show a toast, and no picker opens.
        if (throwable is CancellationException) return
        context.showToast("地区数据加载失败")
        return
    }
    AppUi.showRegionPicker(context, items, ArrayList(), onSubmit)
}
