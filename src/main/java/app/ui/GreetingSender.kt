package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.ThreadActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The send button of a post author's "say hello" dialog: pokes user uid with text and shows the
 * site's answer. Launched as the block it is.
 */
class GreetingSender(
    private val activity: ThreadActivity,
    private val uid: Int,
    private val text: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val msg = ApiClient.pokeUser(uid, text)
            UrlRouter.showToast(activity, msg.ifBlank { "已打招呼" })
        } catch (e: Exception) {
            UrlRouter.showToast(activity, if (e is ApiException) e.message else activity.getString(R.string.net_fail))
        }
    }
}
