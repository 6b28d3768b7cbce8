/*
 * Posts the resume form on the IO dispatcher, shows the server's message or a default toast, opens
 * the new resume when an id comes back, and closes the form.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.LgResumeActivity
import cn.velbedex.ui.LgResumeFormActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun LgResumeFormActivity.submitResumeFormJob(label: String, weight: Float) {
    try {
        val params = buildPayload(label = label, weight = weight)

        // 在 IO 线程提交表单
        val jo = withContext(
            Dispatchers.IO
        ) {
            ApiClient.post("lgresumepost", params)
        }

        // A null response or a missing id gives 0, so the detail screen is skipped but the form
        // still finishes.
        val newId = jo?.optInt("id", 0) ?: 0
        val msg = jo?.optString("msg", "") ?: ""
        showToast(this, if (msg.isBlank()) "保存成功" else msg)

        if (newId > 0) {
            LgResumeActivity.openResumeDetail(
                this@submitResumeFormJob,
                newId,
                label
            )
        }
        finish()
    } catch (e: Exception) {
        // Cancellation skips the retry handler, but the finally block still resets the loading
        // state.
        if (e is CancellationException) return
        handleErrorWithVip(e) { onSubmit() }
    } finally {
        loading = false
        b.btnPost.alpha = 1f
        if (!isFinishing())
            b.lgProgress.setVisible(false)
    }
}
