/*
 * Loads the resume form for the activity's lid and binds it. The error text stays empty on success
 * or cancellation.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.ZpResumeActivity
import java.util.concurrent.CancellationException

/** 加载简历表单并显示到页面。 */
class ResumeLoader(private val activity: ZpResumeActivity) {
    suspend fun run() {
        var error = ""
        try {
            val form = ApiClient.loadResumeForm(activity.lid)
            // lid is replaced by the form's jobId, which picks the button label: save and submit
            // when it is above 0, save only otherwise.
            activity.resume = form; activity.lid = form.jobId
            activity.binding.toolbar.titleText.text = form.nav
            activity.binding.btnPost.text = if (activity.lid > 0) "保存并投递" else "保存简历"
            activity.fieldViews.clear(); activity.bindForm(form)
        } catch (e: Exception) { if (e !is CancellationException) error = e.message ?: "加载失败" }
        activity.binding.lgProgress.setVisible(false)
        // The tip and the toast appear only for a failure that is not a cancellation.
        if (!error.isBlank()) { activity.binding.lgTip.text = error; activity.binding.lgTip.setVisible(true); showToast(activity, error) }
    }
}
