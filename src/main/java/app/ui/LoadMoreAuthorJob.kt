package app.ui

import app.api.ApiClient
import app.model.QzPost

suspend fun QzFragment.loadMoreAuthorJob(post: QzPost) {
try {
    // In the result pair, first is authorFollowed and second is replyCount.
    val result = ApiClient.likeQzone(post.aid)
    adapter.updateItem(CirclePostItem(post.copy(replyCount = result.second, authorFollowed = result.first)))
} catch (e: Exception) {
    showError(e)
}
}
