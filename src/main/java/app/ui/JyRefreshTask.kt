/*
 * Runs one refresh request off the main thread, turns the reply into a toast, and passes failures
 * other than cancellation to the detail screen's error reporter.
 */
package app.ui

import app.api.PostRequest
import app.model.JsonModelParser
import cn.velbedex.ui.JyDetailActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 在 IO 线程请求 jyrefresh 接口，并以提示显示返回的 msg
 *
 * @param activity 发起刷新的详情页
 */
class JyRefreshTask(private val activity: JyDetailActivity) {

    suspend fun run() {

        try {
            val data = withContext(Dispatchers.IO, PostRequest("jyrefresh", emptyMap<String, String>(), null) as suspend CoroutineScope.() -> JSONObject)

            // The empty default makes a reply without msg fall through to the fixed prompt below.
            val display= JsonModelParser.getString(data,"msg","")

            // 接口未返回 msg 时显示默认提示
            ViewUtils.showToast(activity, if(display.isBlank()) "已刷新，快去看看吧" else display)

        } catch (e: Exception) {
           // Cancellation ends the task quietly rather than showing an error.
           if (e is CancellationException) return
            JyDetailActivity.reportLoadError(activity, e)
        }

    }

}
