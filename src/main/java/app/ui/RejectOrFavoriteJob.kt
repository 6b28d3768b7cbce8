/*
 * mode selects the action: 0 rejects an "order" audit, 1 rejects an "hd" audit, and any other
 * value toggles the favourite for userId. The type of arg depends on mode: a String for audits and
 * a (Boolean) -> Unit callback otherwise. No exceptions are caught here.
 */
package app.ui

import android.content.Context
import app.api.ApiClient

class RejectOrFavoriteJob(
    private val mode: Int,
    private val userId: Int,
    private val arg: Any,
    private val context: Context
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                ApiClient.submitAudit(userId, "order", arg as String, false)  
                UrlRouter.showToast(context, "已拒绝")
            }
            1 -> {
                ApiClient.submitAudit(userId, "hd", arg as String, false)
                UrlRouter.showToast(context, "已驳回")
            }
            else -> {
                val (collected, count) = ApiClient.toggleFavorite(userId)
                val msg = if (collected) "已收藏（共 ${count} 人收藏）" else "已取消收藏"
                UrlRouter.showToast(context, msg)
                // The callback gets the new collected state after the toast is shown.
                @Suppress("UNCHECKED_CAST")
                (arg as (Boolean) -> Unit).invoke(collected)
            }
        }
    }
}
