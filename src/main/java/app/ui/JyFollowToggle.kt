/*
 * Fetches follow status for activity.userId as a triple of followed, mutual and hidden, copies it
 * into detailData, then updates a label and a toast. Mutual is checked before followed, so mutual
 * text wins when both are true. Errors other than cancellation go to onRequestError.
 */
package app.ui

import android.widget.TextView
import app.api.ApiClient
import cn.velbedex.ui.JyDetailActivity
import cn.velbedex.ui.copy
import java.util.concurrent.CancellationException

private suspend fun JyFollowToggle(activity: JyDetailActivity) {
    try {
        val next = ApiClient.instance.fetchFollowStatus(activity.userId)
        activity.detailData = activity.detailData.copy(
            isFollowed = next.first,
            isMutual = next.second,
            isHidden = next.third,
        )
        (activity.binding.context as TextView).text = when {
            next.second -> "已互相关注"
            next.first -> "已关注"
            else -> "关注"
        }
        activity.toast(
            when {
                next.second -> "你们已互相关注，机会多一点"
                next.first -> "已关注这位嘉宾"
                else -> "已取消关注"
            },
        )
    } catch (e2: Exception) {
        if (e2 is CancellationException) return
        activity.onRequestError(e2)
    }
}
