/*
 * Toggles the resume's favorite state through ApiClient, stores a copy of the detail carrying the
 * returned flag on the activity, updates the title label and shows a toast; any exception goes to
 * AppUi.handleErrorWithVip.
 */
package app.ui

import app.api.ApiClient
import app.model.LgResumeDetail
import cn.velbedex.ui.LgResumeActivity

suspend fun FavoriteToggleJob(info: LgResumeDetail, activity: LgResumeActivity) {
    try {
        val resultPair = ApiClient.instance.setFavorite(info.resume.id, "resume")
        val isFav = resultPair.first as Boolean
        val message = resultPair.second as String
        
        activity.resumeDetail = LgResumeDetail.copy(info, info.tel, info.telOk, info.telQuota, isFav, 4096 or 16384 or 65536)
        val resumeBinding = activity.binding
        resumeBinding.title.text = if (isFav) "已收藏" else "收藏"
        
        var displayMsg = message
        // A blank server message is replaced by a local text that matches the new state.
        if (displayMsg.isBlank()) {
            displayMsg = if (isFav) "已收藏" else "已取消收藏"
        }
        activity.showToast(displayMsg)
    } catch (ex: Exception) {
        AppUi.handleErrorWithVip(activity, ex)
    }
}
