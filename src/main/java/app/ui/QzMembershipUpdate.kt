/*
 * Calls joinQzone for the circle and takes the result's first value as the new joined state and
 * its second as the member count. It then rebuilds the activity's data with these values and shows
 * a toast. A join reloads page 1 and a leave only redraws; any exception becomes an error toast.
 */
package app.ui

import cn.velbedex.ui.QzPostActivity
import app.api.ApiClient
import app.model.Circle
import app.model.copy

suspend fun QzMembershipUpdate(activity: QzPostActivity, circle: Circle) {
    try {
        val res = ApiClient.joinQzone(circle.id)
        val j = res.first
        val m2 = res.second
        activity.data = activity.data?.let { p ->
            p.copy(
                post = p.post.copy(
                    locked = !j && circle.requiresJoin()
                ),
                circle = circle.copy(memberCount = m2, joined = j),
                joined = j
            )
        }
        UrlRouter.showToast(activity, if (j) "已加入圈子" else "已退出圈子")
        if (j) activity.loadPage(1) else activity.renderPost()
    } catch (e: Exception) {
        UrlRouter.showToast(activity, activity.errorText(e))
    }
}

/** A paid circle keeps its posts locked for readers who are not members. */
private fun Circle.requiresJoin(): Boolean = isPaid()
