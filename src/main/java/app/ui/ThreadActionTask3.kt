/*
 * Sends a moderation action for a post and toasts the server's message. It then flags the thread
 * list for reload and reloads the first page. Failures toast the exception message, or a fallback
 * when there is none.
 */
package app.ui

import app.api.ApiClient
import app.model.Post
import cn.velbedex.R
import cn.velbedex.ui.ThreadActivity
import cn.velbedex.ui.ThreadsActivity

/**
 * 提交帖子管理操作：成功后提示并刷新，失败提示错误信息。
 */
internal suspend fun ThreadActivity.postModifyAction(modify: String, p: Post) {
    try {
        val msg = ApiClient.postModify(p.pid, modify)
        UrlRouter.showToast(this, msg)
        ThreadsActivity.needsReload = true      // 列表页返回时重新加载
        reloadFirstPage()
    } catch (e: Exception) {
        UrlRouter.showToast(this, e.message ?: getString(R.string.op_failed))
    }
}
