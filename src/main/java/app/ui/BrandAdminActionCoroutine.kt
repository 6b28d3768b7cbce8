/*
 * Sends one admin action for a single item, scoped by the list's current keyword, then shows the
 * server's message and reloads the list. The activity's isSubmitting flag is cleared on every exit
 * path.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.BaAction
import app.model.BaItem
import cn.velbedex.ui.BrandAdminListActivity

/**
 * 对某一项执行服务端操作，成功后刷新列表；结束时清除提交状态。
 */
class BrandAdminActionCoroutine(
    private val activity: BrandAdminListActivity,
    private val keyword: String,
    private val cfg: BaItem,
    private val spec: BaAction,
    private val extra: Map<String, Any?>,
) {
    suspend fun submit() {
        try {
            // keyword is the list's view; the action's inputs travel as value and reason.
            val r = ApiClient.submitBrandAdminAction(
                activity.brandId,
                keyword,
                cfg.id,
                spec.key,
                extra["value"]?.toString(),
                extra["reason"]?.toString(),
            )
            // A blank server message falls back to a generic success text.
            UrlRouter.showToast(activity, r.msg.ifBlank { "操作成功" })
            activity.loadList(true)
        } catch (e: Exception) {
            UrlRouter.showToast(activity, if (e is ApiException) e.message else "操作失败")
        } finally {
            // This runs in finally, so a failed request still clears the flag and the screen is
            // not left in the submitting state.
            activity.isSubmitting = false
        }
    }
}
