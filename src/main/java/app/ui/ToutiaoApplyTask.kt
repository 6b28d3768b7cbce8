package app.ui

import app.api.ApiClient
import cn.velbedex.ui.ToutiaoApplyActivity

/** Loads the apply info and hands it to the activity. */
class ToutiaoApplyTask(private val activity: ToutiaoApplyActivity) {
    suspend fun run() {
        try {
            val info = ApiClient.fetchApplyForm(activity.contentId)
            activity.applyInfo = info
            activity.bindApplyInfo(info)
        } catch (e: Exception) {
            activity.showError(e)
        }
    }
}
