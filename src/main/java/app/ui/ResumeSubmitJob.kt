/*
 * Submits the resume form from activity.buildParams to zpresumesubmit on Dispatchers.IO. It then
 * shows the server msg, or a default success toast when msg is blank, opens a follow-up page and
 * finishes the activity.
 */
package app.ui

import android.content.Intent
import app.api.PostRequest
import app.model.JsonModelParser
import cn.velbedex.ui.LocalActivity
import cn.velbedex.ui.WebActivity
import cn.velbedex.ui.ZpResumeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * 简历提交 Job：收集表单字段并 POST `zpresumesubmit`。返回 `local_id` 时打开 LocalActivity，
 * 否则 `state` 为 0 且带 `url` 时打开 WebActivity，随后关闭页面。
 * 收尾清 dirty、恢复 lastKey 透明度并隐藏进度条。
 */
class ResumeSubmitJob internal constructor(private val activity: ZpResumeActivity) {
    suspend operator fun invoke() {
        try {
            val data = activity.buildParams()
            val obj = withContext(Dispatchers.IO, PostRequest("zpresumesubmit", data, null) as suspend kotlinx.coroutines.CoroutineScope.() -> org.json.JSONObject)
            val msg = JsonModelParser.getString(obj, "msg", "")
            activity.showToast(if (msg.isBlank()) "简历创建成功" else msg)
            val localId = obj?.optInt("local_id", 0) ?: 0
            // local_id takes priority. The web page opens only when there is no positive local_id,
            // state is 0 or missing, and url is non-blank. The activity finishes even when neither
            // case applies.
            if (localId > 0) {
                activity.startActivity(
                    Intent(activity, LocalActivity::class.java).putExtra("id", localId)
                )
            } else if ((obj?.optInt("state", 0) ?: 0) == 0 &&
                !JsonModelParser.getString(obj, "url", "").isBlank()
            ) {
                WebActivity.openWeb(activity, JsonModelParser.getString(obj, "url", ""), activity.resume.nav)
            }
            activity.finish()
        } catch (error: Exception) {
            // Errors other than cancellation go to handleErrorWithVip, together with a
            // ResumeFilterAction built with 5.
            if (error !is CancellationException) {
                activity.handleErrorWithVip(error, ResumeFilterAction(activity, 5))
            }
        } finally {
            // Runs after success, failure and cancellation alike; the progress bar is left
            // untouched once the activity is finishing.
            activity.dirty = false
            activity.binding.btnPost.alpha = 1f
            if (!activity.isFinishing) {
                activity.binding.lgProgress.setVisible(false)
            }
        }
    }
}
