package app.ui

import app.api.ApiClient
import cn.velbedex.ui.LocalActivity

internal suspend fun localOperationTask(activity: LocalActivity) {
    try {
        val result = ApiClient.postLocalPraise(activity.itemId)
        val base = activity.detail
        if (base != null) {
            LocalActivity.bindDetail(activity, base.copy(
                praised = result.first, praiseCount = result.second))
        }
    } catch (e: Exception) {
        UrlRouter.showToast(activity, e.message ?: "操作失败")
    } finally {
        // Runs on success, failure and cancellation, so the action is always re-enabled.
        activity.busy = false
    }
}
