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
            // The state the server returns, not the requested one, drives the cached detail, the
            // UI and the toast.
            val next = ApiClient.instance.setFollow(uid, follow)
            activity.followState = next
            val cur = activity.threadDetail
            // threadDetail can be null before the thread loads; then only followState changes.
            if (cur != null) {
                activity.threadDetail = ThreadDetail.`copy$default`(cur, cur.favorited, activity.followState, cur.reward, 65536, 4)
            }
            activity.updateFollowUi()
            val msg = activity.getString(if (activity.followState) R.string.follow_done else R.string.follow_cancel)
            ViewUtils.showToast(activity, msg)
        } catch (e: Exception) {
            ViewUtils.showToast(activity, e.message ?: activity.getString(R.string.op_failed))
        }
    }
}
