/*
 * Sends a like request for a post and replaces its adapter row with a copy that holds both values
 * of the returned pair.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.QzPost
import cn.velbedex.R
import cn.velbedex.ui.QzAuthorActivity

suspend fun QzAuthorActivity.loadAuthorJob(post: QzPost) {
try {
    val result = ApiClient.likeQzone(post.aid)
    adapter.updateItem(CirclePostItem(QzPost.copy(post, 0, 0, result.second, false, false, result.first, false, 16384 or 32768 or 8388608 or 16777216 or 134217728)))
} catch (e: Exception) {
    // Only an ApiException shows its own message; any other error shows the net_fail string.
    UrlRouter.showToast(this@loadAuthorJob, if (e is ApiException) e.message.orEmpty() else getString(R.string.net_fail))
}
}
