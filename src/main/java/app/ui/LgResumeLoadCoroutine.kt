/*
 * Fetches the resume for resumeId, keeps it on the activity, shows the action bar and binds the
 * resume. Every outcome hides the progress view.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import cn.velbedex.ui.LgResumeActivity
import java.util.concurrent.CancellationException

internal suspend fun LgResumeActivity.loadLgResume() {
    try {
        val detail = ApiClient.fetchResumeItem(resumeId)
        resumeDetail = detail
        UrlRouter.setVisible(binding.lgProgress, false)
        UrlRouter.setVisible(binding.lgActionBar, true)
        bindResume(detail)
    } catch (e: CancellationException) {
        UrlRouter.setVisible(binding.lgProgress, false)
    } catch (e: Exception) {
        UrlRouter.setVisible(binding.lgProgress, false)
        var msg = ""
        if (e is ApiException) msg = e.message.orEmpty()
        // A non-blank ApiException message is shown as is; anything else falls back to net_fail.
        if (e !is ApiException || msg.isBlank()) {
            msg = getString(R.string.net_fail)
        }
        UrlRouter.showToast(this, msg)
        // A 404 closes the screen after the toast.
        if (e is ApiException && e.code == 404) finish()
    }
}
