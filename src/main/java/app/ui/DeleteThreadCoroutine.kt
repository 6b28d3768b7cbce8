/*
 * Deletes the screen's thread, toasts the server's message, sets ThreadsActivity.needsReload,
 * reloads the first page and closes the screen; any failure toasts the error's message or a
 * fallback string.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.R
import cn.velbedex.ui.ThreadActivity
import cn.velbedex.ui.ThreadsActivity

internal suspend fun deleteThreadCoroutine(activity: ThreadActivity) {
    try {
        val message: String = ApiClient.deleteThread(activity.tid, 0, 12, "delete")
        UrlRouter.showToast(activity, message)
        ThreadsActivity.needsReload = true
        activity.reloadFirstPage()
        activity.finish()
    } catch (exception: Exception) {
        UrlRouter.showToast(activity, exception.message ?: activity.getString(R.string.op_failed))
    }
}
