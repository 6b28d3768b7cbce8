/*
 * Deletes a local comment on the IO dispatcher and clears any reply target that pointed at it. It
 * then starts a comment reload without waiting for it to finish.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.PostRequest
import cn.velbedex.ui.LocalActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delete a comment, then start a follow-up load in the activity's lifecycle scope.
 */
suspend fun LocalActivity.deleteLocalComment(cid: Int) {
    try {
        val params = mapOf("cid" to cid.toString())
        withContext(Dispatchers.IO) { ApiClient.executeUnit(PostRequest("localcommentdel", params, null)) }
        // Reply state is reset only when the deleted cid is the current reply target, so the
        // target never names the removed comment.
        if (replyToIndex == cid) {
            replyToIndex = 0
            replyToName = ""
        }
        this.toast("已删除")
        lifecycleScope.launch { loadComments(this@deleteLocalComment) }
    } catch (e: Exception) {
        this.toast(e.message ?: "删除失败")
    } finally {
        // isSubmitting is cleared on success, failure and cancellation alike.
        isSubmitting = false
    }
}
