/*
 * Posts a report from the activity's list id, url, type and pictures plus the given fields, then
 * toasts the server tip or a default and closes the activity; failures only toast the error.
 */
package app.ui

import cn.velbedex.ui.ReportActivity
import app.model.JsonModelParser
import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun reportJob(activity: ReportActivity, content: String, name: String, tel: String) {
        try {
            // Insertion-ordered map of form fields; pictures are joined with '|', so [a, b]
            // becomes "a|b".
            val data = arrayOf(
                "lid" to activity.listId.toString(),
                "url" to activity.url,
                "type" to activity.selectedType,
                "content" to content,
                "name" to name,
                "tel" to tel,
                "pics" to activity.picList.joinToString("|"),
            ).toMap(linkedMapOf())
            val json = withContext(Dispatchers.IO) { ApiClient.post("report", data) } as JSONObject
            val tip = JsonModelParser.getString(json, "tip", "")
            UrlRouter.showToast(activity, if (tip.isBlank()) "举报已提交，感谢你的监督" else tip)
            activity.finish()
        } catch (e: Exception) {
            UrlRouter.showToast(activity, e.message ?: "举报提交失败，请稍后再试")
        }
        // Runs after both outcomes, re-enabling submission and restoring the button's opacity.
        activity.submitting = false
        activity.binding.actComment.alpha = 1f
    }
