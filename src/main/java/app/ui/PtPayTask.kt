package app.ui

import android.content.Context
import app.api.ApiException
import cn.velbedex.R
import kotlinx.coroutines.CoroutineScope

/**
 * The block ActionLambda's pay action launches: pays errand order id through helper, then runs
 * onDone so the list can reload. Failures show a toast and skip onDone.
 */
class PtPayTask(
    private val helper: PtPayHelper,
    private val onDone: () -> Any?,
    private val context: Context,
    private val id: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            helper.pay(id)
            onDone()
        } catch (e: Exception) {
            UrlRouter.showToast(context, if (e is ApiException) e.message else context.getString(R.string.net_fail))
        }
    }
}
