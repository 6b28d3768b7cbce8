package app.ui

import android.content.Context
import app.api.ApiClient
import app.api.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The load that CityPickerDialog.loadCities launches: fetches the regions under parentId and hands
 * them to handler as ("district", regions); with no regions under it, handler gets ("", regions)
 * and the picked place stands as it is. A failed load only toasts.
 */
class SubRegionLoader(
    private val parentId: Int,
    private val handler: (String, List<*>) -> Any?,
    private val context: Context,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val regions = try {
            ApiClient.fetchRegions2(parentId).second
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showToast(context, if (e is ApiException) e.message ?: "地区加载失败" else "地区加载失败")
            return
        }
        handler(if (regions.isEmpty()) "" else "district", regions)
    }
}
