package widget

import app.api.ApiClient
import app.ui.UrlRouter
import cn.velbedex.ui.LocalActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.util.concurrent.CancellationException

/**
 * LocalActivity's detail load, launched as the coroutine block itself: fetches the item by the
 * activity's itemId and binds it.
 */
class LoadDetailTask(
    private val activity: LocalActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val detail = ApiClient.fetchLocalItem(activity.itemId)
            LocalActivity.bindDetail(activity, detail)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            UrlRouter.showToast(activity, e.message ?: "加载失败")
        }
    }
}
