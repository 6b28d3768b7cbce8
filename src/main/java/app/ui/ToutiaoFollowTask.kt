/*
 * Asks the server whether the user follows targetUid, stores a copy of the article whose author
 * carries that state, updates the follow control and shows a toast with the outcome; failures go
 * to the detail screen's load-error handler.
 */
package app.ui

import app.api.ApiClient
import app.model.ToutiaoAuthor
import app.model.ToutiaoDetail
import cn.velbedex.ui.ToutiaoDetailActivity

suspend fun followToutiao(
    activity: ToutiaoDetailActivity,
    targetUid: Int,
    detail: ToutiaoDetail
) {
    try {
        val followed = ApiClient.instance.isFollowed(targetUid)
        activity.article = ToutiaoDetail.copy(
            detail, ToutiaoAuthor.withFollowed(detail.author, followed), false, 0, 0x18000
        )
        activity.updateFollowState(followed)
        activity.showToast(if (followed) "关注成功" else "已取消关注")
    } catch (throwable: Exception) {
        ToutiaoDetailActivity.handleLoadError(activity, throwable)
    }
}
