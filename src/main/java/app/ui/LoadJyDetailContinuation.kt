/*
 * Loads a guest profile by the activity's userId and binds it to the detail screen, or explains
 * why it can't. A null profile shows a toast and closes the page. Errors show the server's message
 * or the net_fail string, and 401 or 404 also close the page. JyDetailTask wraps the load as a
 * coroutine block for the activity to launch.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.JyDetailActivity
import java.util.concurrent.CancellationException

internal suspend fun LoadJyDetailContinuation(self: JyDetailActivity) {
        try {
            val user = ApiClient.getUserProfile(self.userId)
            // The spinner is hidden before the null check, so it is gone on both the success and
            // not-found paths.
            UrlRouter.setVisible(self.binding.jyProgress, false)
            if (user == null) {
                UrlRouter.showToast(self, "这位嘉宾不存在")
                self.finish()
                return
            }
            self.detailData = user
            UrlRouter.setVisible(self.binding.jyActionBar, true)
            self.bindDetail(user)
        } catch (e: Exception) {
            // The spinner is hidden before the cancellation check, so a cancelled load doesn't
            // leave it showing.
            UrlRouter.setVisible(self.binding.jyProgress, false)
            if (e is CancellationException) return
            val apiErr = e as? ApiException
            // Errors that aren't ApiException, or that have a blank message, fall back to
            // net_fail.
            val msg = if (apiErr?.message.isNullOrBlank()) self.getString(R.string.net_fail)
                      else apiErr?.message ?: self.getString(R.string.net_fail)
            UrlRouter.showToast(self, msg)
            // Other error codes leave the page open.
            if (apiErr?.code == 401 || apiErr?.code == 404) self.finish()
        }
    }

/** The block the detail page's reload tap launches (only while no load is running): loads the guest again. */
class JyDetailTask(
    private val activity: JyDetailActivity,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = LoadJyDetailContinuation(activity)
}
