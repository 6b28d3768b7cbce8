/*
 * Posts the goods form parameters on the IO dispatcher and, on success, shows the returned
 * message, follows the returned link and closes the screen. The class is itself a suspending
 * function over a CoroutineScope, so it can be launched directly, and invoke just delegates to
 * run. Cancellation is ignored, a 401 ApiException sends the user to login, and any other error
 * becomes a toast. The finally block resets the submit state in every case, including
 * cancellation.
 */
package app.ui

import android.content.Intent
import cn.velbedex.ui.LoginActivity
import cn.velbedex.ui.ScGoodsActivity
import app.api.ApiException
import app.api.PostRequest
import app.model.JsonModelParser
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class GoodsSubmitter(
    private val params: HashMap<String, String>,
    private val activity: ScGoodsActivity,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    private val binding get() = activity.binding

    suspend fun run() {
        try {

            val response = withContext(Dispatchers.IO, PostRequest("scaddsave", params, null) as suspend CoroutineScope.() -> JSONObject)
            // A missing or blank msg falls back to the default success text.
            val msg = JsonModelParser.getString(response, "msg", "").takeUnless { it.isBlank() } ?: "添加成功！"
            val url = JsonModelParser.getString(response, "url", "")
            ViewUtils.showToast(activity, msg)
            ScGoodsActivity.handleLink(activity, url)
            activity.finish()

        } catch (e: CancellationException) {
            // 取消不处理

        } catch (e: ApiException) {
            // A 401 code is handled as not logged in, so the login screen is opened and this
            // screen is closed.
            if (e.code == 401) {
                ViewUtils.showToast(activity, "请先登录")
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            } else {
                ViewUtils.showToast(activity, e.message ?: "发布失败")
            }

        } catch (e: Exception) {
            ViewUtils.showToast(activity, e.message ?: "发布失败")

        } finally {

            activity.submitting = false
            binding.submitButton.alpha = 1f
            // The progress view is hidden only when the activity is not already finishing, and
            // after success or a 401 it is.
            if (!activity.isFinishing) ViewUtils.setVisible(binding.lgProgress, false)
        }
    }
}
