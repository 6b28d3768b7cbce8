package app.ui

import app.api.ApiClient
import app.model.BrandCard
import app.model.JsonModelParser
import cn.velbedex.ui.BrandActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block the delete button of one of the user's brands launches: asks the site to delete the
 * brand ("branddel", bid), toasts the answer and reloads the list; a failure only toasts.
 */
class BrandDeleter(
    private val card: BrandCard,
    private val activity: BrandActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = ApiClient.post("branddel", mapOf("bid" to card.id))
            UrlRouter.showToast(activity, JsonModelParser.getString(result, "msg", "").ifBlank { "已删除" })
            activity.loadBrands()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UrlRouter.showToast(activity, e.message ?: "删除失败")
        }
    }
}
