/*
 * Fetches the city data and opens the area picker with both parts of the result, passing the
 * callback through. It is a suspend lambda whose invoke calls load.
 */
package app.ui

import android.content.Context
import app.api.ApiClient
import kotlin.coroutines.cancellation.CancellationException

class RegionDataLoader(
    private val context: Context,
    completion: kotlin.coroutines.Continuation<*>?,
    private val callback: Function1<*, *>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        val data = try {
            ApiClient.fetchCities()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UrlRouter.showToast(context, "地区数据加载失败")
            return
        }
        AppUi.showAreaPicker(context, data.first, data.second, callback)
    }
}
