package app.ui

import app.api.ApiClient
import app.model.QzComment
import cn.velbedex.ui.QzPostActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The block QzPostActivity.loadPage launches: loads the post and page [page] of its comments.
 * Page 1 replaces the comments and later pages append to them; loading is cleared either way.
 */
internal class PostLoadTask(private val page: Int, private val activity: QzPostActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      val detail = ApiClient.fetchQzPostDetail(activity.postId, page)
      if (page == 1) activity.replies.clear()
      @Suppress("UNCHECKED_CAST")
      activity.replies.addAll(detail.comments as List<QzComment>)
      activity.page = page
      activity.post = detail
      activity.config = detail.conf
      activity.footerVisible = detail.hasMore
      activity.loading = false
      activity.renderPost()
    } catch (e: Exception) {
      activity.loading = false
      UrlRouter.showToast(activity, activity.errorText(e))
    }
  }
}
