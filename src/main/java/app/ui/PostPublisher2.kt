/*
 * Publishes a post with ApiClient.publishPost, taking the circle, topic, pictures, trimmed input
 * and search keyword from QzPublishActivity. A pending result only shows a review notice;
 * otherwise a positive aid opens the new post. Any success finishes the activity. On failure the
 * pending flag and button label are reset, and a 403 carrying a pay_url opens payment instead of a
 * toast.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.model.JsonModelParser
import cn.velbedex.R
import cn.velbedex.ui.QzPublishActivity
import org.json.JSONObject

class PostPublisher2(private val activity: QzPublishActivity, private val content: String) {

    suspend fun publish() {
        try {
            val result = ApiClient.publishPost(
                activity.circleId,
                activity.topicId,
                content,
                activity.pics.items,
                activity.binding.contentInput.text.toString().trim(),
                activity.topicName,
                activity.searchKeyword
            ) as JSONObject?
            val aid = result?.optInt("aid", 0) ?: 0
            val pending = JsonModelParser.getFlexibleBoolean(result, "pending", false)
            UrlRouter.showToast(activity, if (pending) "已提交，等待管理员审核" else "发布成功")
            if (!pending && aid > 0) {
                NavHelper.openQzPost(activity, aid)
            }
            activity.finish()
        } catch (e: Exception) {
            activity.loadPending = false
            activity.binding.submitButton.text = "发布"
            if (e is ApiException && e.code == 403) {
                val payUrl = JsonModelParser.getString(e.data, "pay_url", "")
                if (payUrl.isNotBlank()) {
                    NavHelper.openPayOrWeb(activity, payUrl, "加入圈子支付")
                    return
                }
            }
            UrlRouter.showToast(activity, if (e is ApiException) e.message else activity.getString(R.string.net_fail))
        }
    }
}
