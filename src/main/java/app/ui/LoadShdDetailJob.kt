package app.ui

import app.api.ApiClient
import app.model.copy
import cn.velbedex.ui.ShdDetailActivity

/** Loads follow state for SHD detail and pushes follow button/text state. */
/** Pulls follow state from API and pushes button/success UI updates into the activity. */
internal suspend fun loadShdDetailJob(shdId: Int, activity: ShdDetailActivity) {
        try {
            val follow = ApiClient.checkBrandFollow(shdId)
            // If no detail is loaded yet it stays null, but the button is still updated.
            activity.detail = activity.detail?.copy(followed = follow.first)
            activity.updateFollowButton(follow.first)
            activity.showToast(follow.second)
        } catch (t: Exception) {
            // Any failure goes to the shared load-error handler.
            activity.showLoadError(t)
        }
}
