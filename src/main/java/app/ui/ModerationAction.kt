/*
 * Runs one moderation step on the item with id lid, chosen by actionType, then shows a toast in
 * context. Types 0 and 1 submit an approval audit of different kinds; any other value posts a
 * delete request.
 */
package app.ui

import android.content.Context
import app.api.ApiClient
import app.api.PostRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModerationAction(private val lid: Int, private val context: Context, private val actionType: Int) {
    suspend operator fun invoke() {
        when (actionType) {
            0 -> {
                ApiClient.submitAudit(lid, "order", "", true)
                UrlRouter.showToast(context, "已通过")
            }
            1 -> {
                ApiClient.submitAudit(lid, "hd", "", true)
                UrlRouter.showToast(context, "已通过审核")
            }
            else -> {
                // Only the delete request is moved to the IO dispatcher here; a lid of 0 or below
                // is sent as an empty string.
                withContext(Dispatchers.IO) {
                    ApiClient.executeUnit(PostRequest("hdmanage", linkedMapOf("lid" to if (lid > 0) lid.toString() else "", "op" to "del"), null))
                }
                UrlRouter.showToast(context, "已删除")
            }
        }
    }
}
