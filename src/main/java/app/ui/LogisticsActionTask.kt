/*
 * Sends one management action for a logistics job and then updates the detail screen. On success
 * it shows the server's message or a default toast, then closes the page for a delete or reloads
 * the details otherwise. Any exception goes to AppUi.handleErrorWithVip.
 */
package app.ui

import app.api.ApiClient
import app.model.JsonModelParser
import app.model.LgJobDetail
import cn.velbedex.ui.LgDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class LogisticsActionTask(private val item: LgJobDetail, private val action: String, private val id: Int, private val activity: LgDetailActivity) {
  /**
   * 执行管理操作
   * 发送POST请求到后端，成功后提示；删除操作关闭详情页，其他操作刷新页面
   */
  suspend operator fun invoke() {
    try {
      // 构建POST参数：kind=job, id=数据ID, do=操作类型, value=操作值
      val params = mapOf("kind" to "job", "id" to item.job.id.toString(), "do" to action, "value" to id.toString())
      val result = withContext(Dispatchers.IO) { ApiClient.post("lgmanage", params) as JSONObject? }
      // 操作成功提示
      val msg = JsonModelParser.getString(result, "msg", "")
      activity.showToast(if (msg.isBlank()) "操作成功" else msg)
      // 若是删除操作，关闭页面；否则重新加载详情数据
      if (action == "delete") activity.finish() else activity.loadDetail()
    } catch (e: Exception) { AppUi.handleErrorWithVip(activity, e) }
  }
}
