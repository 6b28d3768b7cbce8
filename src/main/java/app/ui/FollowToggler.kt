/*
 * Sends a follow change for uid through ApiClient, then puts the server's answer on the
 * ThreadActivity, copies it into the loaded thread, refreshes the list and shows a toast. If any
 * step throws, only an error toast is shown.
 */
package app.ui

import app.api.ApiClient
import app.model.ThreadDetail
import cn.velbedex.R
import cn.velbedex.ui.ThreadActivity

internal class FollowToggler(
    private val activity: ThreadActivity,
    private val uid: Int,
    private val follow: Boolean,
) {
    suspend fun invoke() {
        try {
            val next = ApiClient.instance.setFollow(uid, follow)
            // The value returned by the server is stored, not the requested follow flag, so the
            // thread copy and the toast below match the server.
            activity.following = next
            val cur = activity.thread
            // thread can be null before the thread loads; then only following changes.
            if (cur != null) {
                activity.thread = ThreadDetail.`copy$default`(cur, cur.favorited, activity.following, cur.reward, 65536, 4)
            }
            activity.refreshList()
            val msg = activity.getString(if (activity.following) R.string.follow_done else R.string.follow_cancel)
            ViewUtils.showToast(activity, msg)
        } catch (e: Exception) {
            ViewUtils.showToast(activity, e.message ?: activity.getString(R.string.op_failed))
        }
    }
}
