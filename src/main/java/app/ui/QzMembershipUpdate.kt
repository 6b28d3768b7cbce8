package app.ui

import cn.velbedex.ui.QzPostActivity
import app.api.ApiClient
import app.model.Circle
import model.ThreadItem

suspend fun QzMembershipUpdate(activity: QzPostActivity, circle: Circle) {
    try {
        val res = ApiClient.joinQzone(circle.id)
        val j = res.first
        val m2 = res.second
        // Updated only when detail is loaded; joining stays required only for a non-member when
        // the circle demands it.
        activity.detail = activity.detail?.let { p ->
            p.copy(
                thread = (p.thread ?: ThreadItem()).copy(
                    needJoin = !j && circle.requiresJoin()
                ),
                circle = circle.copy(memberCount = m2, joined = j),
                joined = j
            )
        }
        UrlRouter.showToast(activity, if (j) "已加入圈子" else "已退出圈子")
        if (j) activity.loadPage(1) else activity.onCircleLeft()
    } catch (e: Exception) {
        UrlRouter.showToast(activity, activity.errorMessage(e))
    }
}
