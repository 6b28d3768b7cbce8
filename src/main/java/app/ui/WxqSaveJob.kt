package app.ui

import android.widget.EditText
import app.api.ApiClient
import app.api.ApiException
import kotlin.coroutines.cancellation.CancellationException
import app.model.WxqMineItem
import cn.velbedex.R
import cn.velbedex.ui.WxqAdminActivity

/**
 * Rejects a pending group post with the reason typed into [input] ("wxqaudit", act reject), then
 * reloads the admin list; the same shape as [reviewItem], which sends no reason.
 */
class WxqSaveJob(
    private val activity: WxqAdminActivity,
    private val item: WxqMineItem,
    private val input: EditText,
) {
    suspend fun run() {
        try {
            val message = ApiClient.instance.auditItem(item.item.id, "reject", input.text.toString().trim())
            UrlRouter.showToast(activity, message)
            activity.loadItems()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = (e as? ApiException)?.message ?: activity.getString(R.string.net_fail)
            UrlRouter.showToast(activity, message)
        }
    }
}
