/*
 * Submits the publish form on the IO dispatcher and toasts the server message. Based on the
 * response, it then opens a local page or a web page and finishes the activity. Errors other than
 * cancellation go to a certification dialog or to the shared VIP-aware handler. The finally block
 * clears pendingUpload and restores the post button's alpha.
 */
package app.ui

import android.content.Intent
import app.api.ApiException
import app.api.PostRequest
import app.model.JsonModelParser
import cn.velbedex.ui.LocalActivity
import cn.velbedex.ui.WebActivity
import cn.velbedex.ui.ZpPublishActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** 提交作品并处理返回结果。 */
internal suspend fun ZpPublishActivity.zpSubmit(formData: String) {
    try {
        val params = buildPublishParams(formData)
        val body = withContext(Dispatchers.IO, PostRequest("zpsubmit", params, null) as suspend CoroutineScope.() -> JSONObject) as JSONObject?
        UrlRouter.showToast(
            this,
            JsonModelParser.getString(body, "msg", "")
                .ifBlank { "发布成功" },
        )
        // A null body or a missing key gives 0, so no local page opens; for example, local_id 12
        // opens LocalActivity with id 12.
        val localId = body?.optInt("local_id", 0) ?: 0
        // local_id takes priority. The web page opens only when state is 0 or absent and url is
        // not blank; otherwise nothing is started.
        when {
            localId > 0 -> startActivity(
                Intent(this, LocalActivity::class.java)
                    .putExtra("id", localId),
            )

            (body?.optInt("state", 0) ?: 0) == 0 &&
                !JsonModelParser.getString(body, "url", "").isBlank() -> WebActivity.start(
                this,
                JsonModelParser.getString(body, "url", ""),
                jobInfo.nav,
            )
        }
        finish()
    } catch (error: Exception) {
        if (error !is CancellationException) {
            // 鉴权处理
            if (error is ApiException && error.code == 403  && !JsonModelParser.getString(error.data, "url", "").isBlank()) {
                showCertifyDialog(error.message, JsonModelParser.getString(error.data, "url", ""))
            }else {
                AppUi.handleErrorWithVip(
                    this,
                    error,
                    PublishPickerAction(this, 6),
                )
            }
        }
    } finally {
        pendingUpload = false
        binding.btnPost.alpha = 1f
        // The progress view is hidden only if the activity is not finishing, so after a successful
        // submit, when finish() has run, it stays as it is.
        if (!isFinishing) binding.lgProgress.setVisible(false)
    }
}
