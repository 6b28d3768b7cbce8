/*
 * Submits a publish request built from the activity and content, then on success opens the new
 * local page or a web url and closes the activity, or on failure shows a pay prompt or a toast.
 */
package app.ui

import android.content.Intent
import app.api.ApiClient
import cn.velbedex.ui.EsPublishActivity
import cn.velbedex.ui.LocalActivity
import cn.velbedex.ui.WebActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class PublishSubmitCoroutine(
    private val activity: EsPublishActivity,
    private val content: String,
) {
    suspend fun run() {
        try {
            val params = buildParams()
            // Only the network post runs on the IO dispatcher; onSuccess runs back on the calling
            // context because it touches the UI.
            val data: JSONObject? = withContext(Dispatchers.IO) { ApiClient.post("essubmit", params) }
            onSuccess(data)
        } catch (e: Exception) {
            onFailure(e)
        } finally {
            activity.publishing = false
            activity.b.submit.alpha = 1f
            // After success the activity is already finishing, so the progress view is left as is.
            if (!activity.isFinishing) activity.b.lgProgress.setVisible(false)
        }
    }

    private fun buildParams(): Map<String, Any> = EsPublishActivity.buildParams(activity, content)

    private fun onSuccess(data: JSONObject?) {
        val msg = app.model.JsonModelParser.getString(data, "msg", "")
        val id = data?.optInt("local_id", 0) ?: 0
        activity.toast(if (msg.isBlank()) "发布成功" else msg)
        if (id > 0) {
            activity.startActivity(Intent(activity, LocalActivity::class.java).putExtra("id", id))
        } else if ((data?.optInt("state", 0) ?: 0) == 0 && !app.model.JsonModelParser.getString(data, "url", "").isBlank()) {
            WebActivity.start(activity, app.model.JsonModelParser.getString(data, "url", ""), activity.config.webFlag)
        }
        activity.finish()
    }

    private fun onFailure(e: Exception) {
        if (e is CancellationException) return
        // Code 402 means payment is required: the prompt gets the url from the error's data and
        // the error message.
        if (e is app.api.ApiException && e.code == 402) {
            EsPublishActivity.showPayPrompt(activity, app.model.JsonModelParser.getString(e.data, "url", ""), e.message ?: "")
        } else activity.toast(e.message ?: "发布失败")
    }
}
