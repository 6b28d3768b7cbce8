/*
 * Submits a logistics post built from the publish activity's fields and then leaves that screen.
 * The server's message or a default text is shown, the new post's detail page opens when an id
 * comes back, and the publish page then finishes. Non-cancellation errors go to the shared handler
 * with a retry that calls publish again. The finally block always resets the activity's submit
 * state.
 */
package app.ui

import app.api.ApiClient
import app.model.JsonModelParser
import cn.velbedex.ui.LgDetailActivity
import cn.velbedex.ui.LgPublishActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class LogisticsPublishTask(private val activity: LgPublishActivity, private val content: String, private val price: Float, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

  /**
   * 执行发布的网络请求（协程挂起函数）
   *
   * 构建发布参数后在IO线程提交数据。
   * 发布成功后提示，获取到ID时打开详情页，然后关闭当前页面。
   * 失败时区分取消异常和其他异常：取消异常不提示，其他异常交给统一错误处理。
   * 最终恢复提交状态和按钮透明度，页面未关闭时隐藏进度条。
   */
  suspend operator fun invoke() {
    try {
      // 构建发布参数
      val params = activity.buildPublishParams(content, price)
      // 在IO线程执行网络请求提交发布
      val result = withContext(Dispatchers.IO) { ApiClient.post("lgpublish", params) as JSONObject? }
      // A null result or a missing id both give 0, so no detail page opens, but the page still
      // finishes below.
      val postId = if (result != null) result.optInt("id", 0) else 0
      val msg = JsonModelParser.getString(result, "msg", "")
      activity.showToast(if (msg.isBlank()) "发布成功" else msg)
      // 获取到帖子ID时打开详情页
      if (postId > 0) NavHelper.openLgDetail(activity, postId, content)
      activity.finish()
    } catch (e: Exception) {
      // 取消不提示，其他异常交给统一错误处理
      if (e !is CancellationException) AppUi.handleErrorWithVip(activity, e, onRetry = { activity.publish() })
    } finally {
      // Runs on success, failure and cancellation alike, so submitting is reset and the key is
      // restored to full opacity every time.
      activity.submitting = false
      activity.b.btnPost.alpha = 1f
      // The progress bar is only hidden while the page is still open; after finish it is left
      // untouched.
      if (!activity.isFinishing) activity.b.lgProgress.setVisible(false)
    }
  }
}
