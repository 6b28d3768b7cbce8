/*
 * Fetches page 1 of the feed and merges it into activity.circles, then refreshes the circle label.
 */
package app.ui

import app.api.ApiClient
import kotlin.coroutines.cancellation.CancellationException
import cn.velbedex.ui.QzPublishActivity

// 圈子列表加载任务：拉取 fetchFeed(1) → 合并去重写入 activity.circles → 刷新 label，失败展示重试文案。
class QzPublishListLoader(private val activity: QzPublishActivity) {
    // 拉取圈子列表，与已有列表合并、按 id 去重后写入 `circles` 并刷新 label；失败保留旧列表并展示重试文案。
    suspend fun load() {
        try {
            val previous = activity.circles
            val result = ApiClient.instance.fetchFeed(1)
            // Example: previous [a, b] plus fetched [b, c] gives [a, b, c]. distinctBy keeps the
            // first occurrence, so an existing entry wins over a fetched one with the same id.
            val merged = (previous + result.first).distinctBy { it.id }
            activity.circles = merged
            QzPublishActivity.refreshCircleLabel(activity)
        } catch (e: CancellationException) {
            // Rethrowing cancellation stops it from being shown as a load failure.
            throw e
        } catch (e: Exception) {
            activity.binding.retryText.text = "圈子加载失败，点击重试"
        }
    }
}
