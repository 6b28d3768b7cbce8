/*
 * Saves the activity form on the IO dispatcher, then shows a result toast, opens the saved
 * activity's detail page and closes the form. The toast depends on the publish flag, the server's
 * status and the form's own status. If a failed save's error still carries an activity id, and
 * none is recorded yet, the id is kept in pendingLid. Otherwise the shared error handler runs with
 * a retry. Every path, cancellation included, clears submitting in finally.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.ui.ActivityUiHelper as ErrorHelper
import cn.velbedex.ui.HdDetailActivity
import cn.velbedex.ui.HdFormActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HdSaveContinuation(self: HdFormActivity, publish: Boolean) {
    try {
        val params = self.buildParams()
        val data = withContext(Dispatchers.IO) { ApiClient.post("hdsave", params) }
        // A missing response or status counts as 0, so a publish without status 2 shows the
        // awaiting-review message.
        val statusCode = data?.optInt("status", 0) ?: 0
        val msg = when {
            publish && statusCode == 2 -> "发布成功，活动已上架"
            publish -> "发布成功，等待管理员审核"
            self.status == 4 -> "已重新提交，等待管理员审核"
            else -> "活动资料已保存"
        }
        UrlRouter.showToast(self, msg)
        val lid = data?.optInt("lid", 0) ?: 0
        // With no id in the response, the form still closes but no detail page opens.
        if (lid > 0) {
            NavHelpersKt.openHdDetail(self, lid, HdFormActivity.sourceTag(self.source))
        }
        self.finish()
    } catch (e: Exception) {
        // Cancellation returns without any toast, but finally still resets the submitting state.
        if (e is CancellationException) return
        val srvEx = e as? ApiException
        // The server may already have created the activity before rejecting the save
        val pendingId = srvEx?.data?.optInt("lid", 0) ?: 0
        // Only the first rejection carrying an id is recorded; later failures go to the generic
        // handler with a retry.
        if (pendingId > 0 && self.pendingLid <= 0) {
            self.pendingLid = pendingId
            val msg = srvEx?.message
            UrlRouter.showToast(self,
                if (msg.isNullOrBlank()) "请至少设置一个票种" else msg)
        } else {
            ErrorHelper.handleError(self, e, self.form.title) { self.retrySave() }
        }
    } finally {
        self.submitting = false
        // Skips restoring the bottom bar and progress when the screen is already closing.
        if (!self.isFinishing) {
            self.binding.edgeBottom.alpha = 1.0f
            UrlRouter.setVisible(self.binding.hdProgress, false)
        }
    }
}
