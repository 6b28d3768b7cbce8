/*
 * Sends a page button's action to the API and applies the response. A non-blank message becomes a
 * toast, a refresh flag reloads page 1, and a non-blank URL is opened with the button's name as
 * its title. A 401 API error sends the user to the login screen, and other errors show their
 * message or a fallback.
 */
package app.ui

import android.content.Intent
import app.api.ApiException
import app.api.ApiService
import cn.velbedex.ui.LoginActivity
import cn.velbedex.ui.MyPageActivity
import app.model.PageButton
import java.util.concurrent.CancellationException

internal suspend fun loadMyPage(
    activity: MyPageActivity,
    item: PageButton,
    key: String,
    preloadId: String
) {
    try {
        val result = ApiService.instance.postMyPageAction(activity.key, item.act, key, activity.userId, preloadId)
        val response = result
        var message = response.msg
        val target = result
        var url = target.url
        var hasMessage: Boolean = !message.isBlank()
        if (hasMessage) {
            val context = activity
            val text = message
            UrlRouter.showToast(context, text)
        }
        if (result.refresh) {
            activity.loadPage(1)
        }
        if (!url.isBlank()) {
            val page = activity
            val link = url
            val title = item.name
            page.openTarget(link, title)
        }
    } catch (e: Exception) {
        // A cancelled request ends quietly without a toast, and the finally block still resets the
        // flag.
        if (e is CancellationException) return
        if (e !is ApiException || e.code != 401) {
            val msg = e.message
            UrlRouter.showToast(activity, msg ?: "操作失败，请稍后再试")
        } else {
            UrlRouter.showToast(activity, "请先登录")
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    } finally {
        // The action may be triggered again once this request has finished
        activity.deleting = false
    }
}
