package app.ui

import app.api.ApiClient
import app.model.Circle
import cn.velbedex.ui.QzCircleActivity

/** Joins (or leaves) the circle for QzCircleActivity, then reloads the circle's header. */
class CircleJoinTask(private val circle: Circle, private val activity: QzCircleActivity) {
    suspend operator fun invoke() {
        try {
            // first is the joined state after the call.
            val result = ApiClient.joinQzone(circle.id)
            UrlRouter.showToast(activity, if (result.first) "已加入圈子" else "已退出圈子")
            activity.reload()
        } catch (e: Exception) {
            UrlRouter.showToast(activity, QzCircleActivity.errorMessage(activity, e))
        }
    }
}
