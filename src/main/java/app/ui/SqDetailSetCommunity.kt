/*
 * Switches to community sqId, toasts the tip and reloads detail; handleError gets loadDetail as
 * retry.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.SqDetailActivity

internal suspend fun SqDetailActivity.joinCommunity() {
    try {
        val r = ApiClient.switchSq(sqId)
        showToast(r.tip.ifBlank { "已设为当前社区" })
        loadDetail()
    } catch (e: Exception) { handleError(e) { loadDetail() } }
}
