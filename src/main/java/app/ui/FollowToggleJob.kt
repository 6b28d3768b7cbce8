/*
 * Sets the follow state of a board on the server, shows the server message in a toast, and reloads
 * the forum.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.Board

suspend fun toggleFollow(
    board: Board,
    follow: Boolean,
    forum: ForumFragment,
) {
    try {
        val message = ApiClient.instance.setFavorite("forum", board.boardId, follow)
        // A blank server message falls back to a default chosen by follow.
        UrlRouter.showToast(forum.requireContext(), message.ifBlank { if (follow) "已关注" else "已取消关注" })
        forum.fetchData()
    } catch (e: Exception) {
        // Non-API errors, and API errors with a null message, show a generic failure text.
        val message = (e as? ApiException)?.message ?: "操作失败"
        UrlRouter.showToast(forum.requireContext(), message)
    }
}
