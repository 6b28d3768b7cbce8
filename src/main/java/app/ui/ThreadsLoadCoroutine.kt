/*
 * Stores and binds the board for forumId; a null result or any exception leaves the screen
 * unchanged.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.ThreadsActivity

internal suspend fun ThreadsActivity.loadThreadsBoard() {
    try {
        val b = ApiClient.getBoardInfo(forumId) ?: return
        board = b
        ThreadsActivity.bindBoard(this, b)
    } catch (_: Exception) {
        // 加载失败时忽略
    }
}
