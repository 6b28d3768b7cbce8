package app.ui

import android.app.Activity
import app.api.ApiClient
import app.api.ApiException
import app.model.FeedItem
import app.model.copy
import app.ui.binding.ItemLocalBinding
import cn.velbedex.R
import kotlinx.coroutines.CoroutineScope

/**
 * The praise action of a local item row (ActionHandler): toggles the praise on the site, then
 * binds the row again with the new praise state and count. Launched as the block it is.
 */
class PraiseToggleJob(
    private val item: FeedItem,
    private val activity: Activity,
    private val binding: ItemLocalBinding,
    private val expanded: HashSet<*>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val (praised, count) = ApiClient.postLocalPraise(item.id)
            val updated = item.copy(praised = praised, praiseCount = count)
            BlockLayoutBuilder.setupActions(activity, binding, updated, ApiClient.getAppConfig().localStyle, expanded)
        } catch (e: Exception) {
            UrlRouter.showToast(activity, if (e is ApiException) e.message else activity.getString(R.string.net_fail))
        }
    }
}
