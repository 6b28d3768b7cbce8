/*
 * Likes a post from its detail screen and re-renders it, turning any failure into a toast with the
 * screen's error text.
 */
package app.ui

import app.api.ApiClient
import app.model.PostDetail
import app.model.QzPost
import cn.velbedex.ui.QzPostActivity

internal class PostRefreshTask(
  private val query: QzPost,
  private val activity: QzPostActivity,
) {
  // 点赞后只把新的点赞状态和点赞数写回当前帖子，再重新渲染
  suspend fun run() {
    try {
      val (liked, likes) = ApiClient.likeQzone(query.aid)
      // When the screen has no post loaded, post stays null and only the render runs.
      activity.post = activity.post?.let { PostDetail.`copy$default`(it, QzPost.copy(query, likes, 0, 0, liked, false, false, false, 218267648), null, false, 12) }
      activity.renderPost()
    } catch (e: Exception) {
      UrlRouter.showToast(activity, activity.errorText(e))
    }
  }
}
