/*
 * Posts a rating for one post, then updates the activity's local state from the response instead
 * of reloading. The request runs on the IO dispatcher. The post list, the thread's reward balance
 * and the toast all change only after it succeeds.
 */
package app.ui

import app.api.PostRequest
import app.model.Post
import app.model.Reward
import app.model.ThreadDetail
import cn.velbedex.ui.ThreadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun submitThreadRate(
    activity: ThreadActivity,
    item: Post,
    score: Int,
    reason: String,
) {
    try {
        val json = withContext(Dispatchers.IO) {
            PostRequest(
                "rate",
                mapOf(
                    "tid" to activity.threadId.toString(),
                    "pid" to item.pid.toString(),
                    "score" to score.toString(),
                    "reason" to reason
                ), null
            ).invokeSuspend(Unit) as org.json.JSONObject
        }
        // The post is looked up by pid, not by reference. If it is no longer in the list, only the
        // balance is updated.
        val postIndex = activity.posts.indexOfFirst { it.pid == item.pid }
        if (postIndex >= 0) {
            // The score is added to the existing rewarded total. For example, 10 plus a score of 5
            // gives 15.
            activity.posts[postIndex] = Post.`copy$default`(activity.posts[postIndex], 0, 0, false, activity.posts[postIndex].rewarded + score, 28672)
        }
        activity.threadDetail?.let {
            // optInt returns 0 when the response has no balance field, so the balance becomes 0 in
            // that case.
            activity.threadDetail = ThreadDetail.`copy$default`(it, false, false, Reward.withBalance(it.reward, json.optInt("balance")), 65536 or 0x20000000, 0)
        }
        activity.refreshPosts()
        // A blank or missing tip falls back to the default success text.
        showToast(activity, json.optString("tip").ifBlank { "打赏成功" })
    } catch (e: Exception) {
        // Failures only show a toast; local state is left as it was.
        showToast(activity, e.message ?: "打赏失败，请稍后再试")
    }
}
