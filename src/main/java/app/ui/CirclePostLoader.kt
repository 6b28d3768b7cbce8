/*
 * Toggles the like on one circle post through ApiService and swaps that post's row in the activity
 * adapter for a copy built from the reply; any exception becomes a toast using
 * QzCircleActivity.errorMessage.
 */
package app.ui

import app.api.ApiService
import app.model.QzPost

import cn.velbedex.ui.QzCircleActivity

class CirclePostLoader(
    private val post: QzPost,
    private val activity: QzCircleActivity
) {

    suspend fun load() {
        try {
            val liked = ApiService.toggleLike(post.id)
            val adapter = activity.adapter
            // The copy takes its values from the pair returned by toggleLike: second is converted
            // to Int and first is passed as is, while the other arguments are fixed constants.
            adapter.updateItem(CirclePostItem(
                QzPost.copy(
                    post,
                    liked.second.toInt(),
                    0,
                    0,
                    liked.first,
                    false,
                    false,
                    false,
                    -8404993
                )
            ))
        } catch (e: Exception) {
            ViewUtils.showToast(activity, QzCircleActivity.errorMessage(activity, e))
        }
    }
}
