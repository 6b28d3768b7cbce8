package app.ui

import app.api.ApiClient
import cn.velbedex.ui.SqDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The community detail load that SqDetailActivity.loadDetail launches: fetches the community,
 * keeps it in sqDetail and rebinds the screen; a failure goes to the shared error handling with a
 * retry. The progress bar is hidden either way.
 */
class SqDetailLoader(private val activity: SqDetailActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val detail = ApiClient.fetchSqItem(activity.sqId)
            activity.sqDetail = detail
            SqDetailActivity.bindDetail(activity, detail)
        } catch (e: Exception) {
            AppUi.handleError(activity, e) { activity.loadDetail() }
        } finally {
            UrlRouter.setVisible(activity.binding.sqProgress, false)
        }
    }
}
