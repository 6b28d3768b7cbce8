/*
 * Sends the favorite state for the activity's thread. Only after the request succeeds does it copy
 * the state into the flag and cached detail, refresh and confirm. On failure the state is left as
 * it was and a toast shows the error message or a fallback string.
 */
package app.ui

import cn.velbedex.R
import cn.velbedex.ui.ThreadActivity
import app.api.ApiClient
import app.model.copy

class ThreadFavoriteToggle(private val activity: ThreadActivity, private val favorite: Boolean) {
    suspend fun load() {
        try {
            ApiClient.setFavorite("thread", activity.tid, favorite)
            activity.favorited = favorite
            activity.threadDetail = activity.threadDetail?.copy(favorited = favorite)
            activity.refreshDetail()
            UrlRouter.showToast(activity, activity.getString(if (favorite) R.string.fav_done else R.string.fav_cancel_ok))
        } catch (e: Exception) {
            UrlRouter.showToast(activity, e.message ?: activity.getString(R.string.favorite_failed))
        }
    }
}
