/*
 * Loads a shop detail and binds it to the activity. On failure it shows a dialog with retry and
 * close buttons, plus a browser button when a url exists. The class lets the retry run the load
 * again.
 */
package app.ui

import android.app.AlertDialog
import app.api.ApiClient
import app.scan.DialogClickHandler
import cn.velbedex.ui.ShangquanDetailActivity

/** 加载商家详情 (suspend)，失败时弹出重试对话框 */
suspend fun ShangquanDetailActivity.loadShangquanDetail() {
    try {
        val detail = ApiClient.instance.fetchShopItem(sid)
        UrlRouter.setVisible(binding.sqProgress, false)
        ShangquanDetailActivity.bindDetail(this, detail)
    } catch (e: Exception) {
        // Cancellation is rethrown so that a cancelled load does not show the error dialog.
        if (e is kotlinx.coroutines.CancellationException) throw e
        UrlRouter.setVisible(binding.sqProgress, false)
        // The intent's title extra, or a default when it is blank, is handed to the browser-button
        // listener.
        val fallbackTitle = intent.getStringExtra("title") ?: ""
        val title = fallbackTitle.ifBlank { "商家详情" }
        val alert = AlertDialog.Builder(this)
            .setTitle("加载失败")
            .setMessage(e.message ?: "网络异常，请稍后重试")
            .setPositiveButton("重试", DialogClickHandler(20, this))
            .setNegativeButton("关闭", null)
        // The browser option appears only when the activity's url is non-blank.
        if (!url.isBlank()) {
            alert.setNeutralButton("浏览器打开", ActionDialogListener(this, 3, title))
        }
        alert.show()
    }
}

/** The block the retry launches: reloads the business circle detail. */
class ShangquanDetailCoroutine(private val activity: ShangquanDetailActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.loadShangquanDetail()
}
