/*
 * Asks the server for the post's share count and ignores any failure.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.QzPostActivity

suspend fun QzPostActivity.loadShareCount() {
        try {
            ApiClient.instance.getShareCount(postId)
        } catch (_: Exception) {
        }
    }
