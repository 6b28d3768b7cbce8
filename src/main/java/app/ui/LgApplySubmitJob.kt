/*
 * Submits an application for a job using lid from job.job.id and rid from jobId, posted on the IO
 * dispatcher. On success, form.job is replaced with an updated copy, the title becomes 已报名, and a
 * toast is shown. Any failure goes to handleErrorWithVip.
 */
package app.ui

import app.api.PostRequest
import app.model.JsonModelParser
import app.model.LgJobDetail
import cn.velbedex.ui.LgDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**报名逻辑*/
suspend fun submitLgApply(job: LgJobDetail, jobId: Int, form: LgDetailActivity) {
    try {
        val params = mapOf("lid" to job.job.id.toString(), "rid" to jobId.toString())
        val raw: JSONObject = withContext(Dispatchers.IO, PostRequest("lgapply", params, null) as suspend CoroutineScope.() -> JSONObject)
        val resumeName = job.myResume?.name ?: ""
        // The copy replaces form.job only after the post succeeds.
        form.job = LgJobDetail.copy(job, "", false, true, false, 32 or 64 or 16777216)
        form.binding.titleText.text = "已报名"
        val msgText = JsonModelParser.getString(raw, "msg", "")
        // When the server's msg is blank, the toast names the resume instead, which may be empty.
        form.showToast(if (msgText.isBlank()) resumeName + "的简历已投递" else msgText)
    } catch (e: Exception) { form.handleErrorWithVip(e) }
}
