/*
 * Fetches a local item by the id of the given FeedItem, closes the dialog and shows the item's
 * contact info. The class is itself a suspend lambda over a CoroutineScope, so it can be launched
 * directly, and invoke just calls load.
 */
package app.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import cn.velbedex.R
import app.api.ApiClient
import app.api.ApiException
import app.model.FeedItem

class ProfileDataLoader(
    private val request: FeedItem,
    private val dialog: AlertDialog,
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    completion: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        try {
            val info = ApiClient.fetchLocalItem(request.id)
            dialog.dismiss()
            AppUi.showContactInfo(lifecycleOwner, context, request.id, info)
        } catch (e: kotlinx.coroutines.CancellationException) {
            dialog.dismiss()
            throw e
        } catch (e: Exception) {
            dialog.dismiss()
            val message = if (e is ApiException) {
                e.message
            } else {
                context.getString(R.string.net_fail)
            }
            UrlRouter.showToast(context, message)
        }
    }
}
