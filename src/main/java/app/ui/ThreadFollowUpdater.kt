/*
 * Sends the support toggle for a post, then writes the returned count and checked state into the
 * matching entry of posts and refreshes the list. Cancellation propagates; other errors show a
 * toast.
 */
package app.ui

import app.api.ApiClient
import app.model.Post
import kotlin.coroutines.cancellation.CancellationException
import cn.velbedex.R
import cn.velbedex.ui.ThreadActivity

suspend fun ThreadActivity.updateThreadFollow(post: Post, isChecked: Boolean) {
    try {
        val count = ApiClient.updateSupport(post.pid, isChecked)
        // Matched by pid, so a post no longer in the list is skipped.
        val position = posts.indexOfFirst { it.pid == post.pid }
        if (position >= 0) {
            posts[position] = Post.`copy$default`(posts[position], 0, count, isChecked, 0, 266240)
            refreshList()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val message = e.message ?: getString(R.string.op_failed)
        UrlRouter.showToast(this, message)
    }
}
