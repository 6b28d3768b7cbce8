/*
 * Posts a follow request for the user and circle post, then replaces the post in the activity's
 * data with a copy carrying the server's "followed" flag and re-renders. Any exception is shown as
 * a toast, and the activity's data is left unchanged.
 */
package app.ui

import app.api.ApiClient
import app.model.JsonModelParser
import app.model.QzPost
import app.model.copy
import cn.velbedex.ui.QzPostActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QzFollowTask(
    private val userId: Int,
    private val qzInfo: QzPost,
    private val activity: QzPostActivity
) {
    suspend operator fun invoke() {
        try {
            val response = withContext(Dispatchers.IO) {
                ApiClient.post(
                    "qzfollow", mapOf(
                        "uid" to userId.toString(),
                        "qid" to qzInfo.id.toString()
                    )
                )
            }
            // If activity.data is null, the result is null and nothing is updated. The copy is
            // based on qzInfo, not on the post currently held in data. A missing "followed" value
            // is read as false.
            val copy = activity.data?.let { kb ->
                kb.copy(
                    post = qzInfo.copy(
                        authorFollowed = JsonModelParser.getFlexibleBoolean(response, "followed", false)
                    )
                )
            }
            activity.data = copy
            activity.renderPost()
        } catch (e: Exception) {
            activity.showToast(activity.errorText(e))
        }
    }
}
