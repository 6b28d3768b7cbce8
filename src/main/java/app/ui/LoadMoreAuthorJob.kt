/*
 * Sends a like request for a post, swaps its adapter row for a copy that holds the returned pair,
 * and passes failures to showError.
 */
package app.ui

import app.api.ApiClient
import app.model.QzPost

suspend fun QzFragment.loadMoreAuthorJob(post: QzPost) {
try {
    val result = ApiClient.likeQzone(post.aid)
    adapter.updateItem(CirclePostItem(QzPost.copy(post, 0, 0, result.second, false, false, result.first, false, 16384 or 32768 or 8388608 or 16777216 or 134217728)))
} catch (e: Exception) {
    showError(e)
}
}
