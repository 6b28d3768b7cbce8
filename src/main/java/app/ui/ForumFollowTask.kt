/*
 * Flips the board's follow state through the favorite API, toasts the reply and reloads the board
 * info. Any failure other than cancellation ends in a toast instead.
 */
package app.ui

import cn.velbedex.ui.ThreadsActivity
import app.api.ApiClient
import app.api.ApiException
import app.model.Board
import kotlin.coroutines.cancellation.CancellationException

/**
 * 关注/取消关注版块任务。
 * 处理版块收藏 API 调用、Toast 提示、以及操作后刷新版块信息。
 *
 * @param forum 当前版块信息
 * @param activity 帖子列表 Activity
 */
class ForumFollowTask(
    private val forum: Board,
    private val activity: ThreadsActivity
) {

    suspend operator fun invoke() {
        try {
            val shouldFollow = !forum.followed
            // Sends the inverse of the current flag. A blank reply falls back to text chosen by
            // the old flag: a board that was followed has just been unfollowed.
            val message = ApiClient.setFavorite("forum", forum.boardId, shouldFollow)
                .takeIf { !it.isBlank() }
                ?: if (forum.followed) "已取消关注" else "已加入"
            UrlRouter.showToast(activity, message)
            activity.loadBoardInfo()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UrlRouter.showToast(activity, (e as? ApiException)?.message ?: "操作失败")
        }
    }
}
