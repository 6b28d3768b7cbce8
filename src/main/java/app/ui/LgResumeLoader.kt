/*
 * Loads the landing options and, when a resume id is known, that resume's saved form, then passes
 * both with the resume's region text to fillForm to populate the activity. Any non-cancellation
 * error is kept as a message. Afterwards the progress view is hidden, and any message is shown in
 * the tip view and as a toast.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.LgResumeFormActivity
import java.util.concurrent.CancellationException
import org.json.JSONObject

suspend fun LgResumeFormActivity.loadResume() {
    var loadError = ""
    try {
        resumeOptions = ApiClient.loadLandingMeta()
        hasExistingResume = intent.getIntExtra("rid", 0)
        // Without a resume id in the intent, fall back to the one from the loaded options.
        if (hasExistingResume <= 0) hasExistingResume = resumeOptions.counts.resumeId
        var resumeName = ""
        val form = if (hasExistingResume > 0) {
            val detail = ApiClient.fetchResumeItem(hasExistingResume)
            resumeName = detail.regionText
            detail.form
        } else JSONObject()
        LgResumeFormActivity.fillForm(this, resumeOptions, form, resumeName)
    } catch (e: Exception) {
        // A cancelled load leaves loadError empty, so no tip or toast appears.
        if (e !is CancellationException) loadError = e.message ?: "加载失败"
    }
    binding.lgProgress.setVisible(false)
    if (!loadError.isBlank()) {
        binding.lgTip.text = loadError
        binding.lgTip.setVisible(true)
        showToast(loadError)
    }
}
