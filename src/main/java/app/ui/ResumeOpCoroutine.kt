/*
 * Runs one management action on a resume. It posts kind, id, do and value to "lgmanage", shows the
 * server's message or "操作成功", then closes the activity after a delete or reloads it otherwise. An
 * ApiException with code 402 opens a payment dialog, and any other error goes to
 * AppUi.handleErrorWithVip. ResumeOpCoroutine wraps the call as a suspend block for launching.
 */
package app.ui

import app.api.ApiException
import app.api.PostRequest
import app.model.JsonModelParser
import app.model.LgResumeDetail
import cn.velbedex.ui.LgResumeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.ui.OpenUrlClickListener as OpenUrlClick

suspend fun opCoroutine(resume: LgResumeDetail, action: String, construct: Int, activity: LgResumeActivity): Unit {
    try {
        val rid = resume.resume.id
        val params = mapOf(
            "kind" to "resume",
            "id" to rid.toString(),
            "do" to action,
            "value" to construct.toString()
        )
        // The request runs on Dispatchers.IO, and execution resumes on the caller's context for
        // the toast and the activity calls that follow.
        val r = withContext(Dispatchers.IO, PostRequest("lgmanage", params, null) as suspend kotlinx.coroutines.CoroutineScope.() -> org.json.JSONObject) as JSONObject
        val msg = JsonModelParser.getString(r, "msg", "")
        activity.showToast(if (msg.isBlank()) "操作成功" else msg)
        if (action == "delete") {
            activity.finish()
            return
        }
        activity.reload()

    } catch (e: Exception) {
        if (e is ApiException && e.code == 402) {
            // A blank vip_url falls back to the resume's web URL.
            val url = e.data.optString("vip_url").ifBlank { resume.webUrl }
            val dialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(activity)
            val alert = dialog
            alert.setTitle("需要支付")
            alert.setMessage(e.message)
            dialog.setPositiveButton("去支付", OpenUrlClick(activity, url))
            dialog.setNegativeButton("取消", null)
            dialog.create().show()
        } else {
            AppUi.handleErrorWithVip(activity, e)
        }
    }
}

/** The block the resume dialog launches: runs action on resume. */
class ResumeOpCoroutine(private val resume: LgResumeDetail, private val action: String, private val construct: Int, private val activity: LgResumeActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = opCoroutine(resume, action, construct, activity)
}
