/*
 * Fetches the home data, stores it on the activity as styleConfig and then passes it to the
 * callback. Cancellation is rethrown, and any other error goes to the shared servicer-error
 * handler.
 */
package app.ui

import app.api.ApiClient
import app.model.DjMeta
import kotlin.coroutines.cancellation.CancellationException
import cn.velbedex.ui.DjDetailActivity

/** 加载数据后保存并交给回调的协程 */
class DjDetailLoadTask(
    private val activity: DjDetailActivity,
    private val callback: (DjMeta) -> Unit,
) {
    suspend fun load() {
        try {
            val style = ApiClient.instance.loadHomeData()
            activity.styleConfig = style
            callback(style)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AppUi.handleServicerError(activity, e)
        }
    }
}
