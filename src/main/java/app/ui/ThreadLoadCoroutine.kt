/*
 * Fetches one page of a thread using the activity's author-only and reversed settings. It stores
 * the detail and flags, merges the posts into activity.posts, and refreshes the view. The finally
 * block clears loading and, if a reload was queued meanwhile, starts a first-page reload.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.R
import cn.velbedex.ui.ThreadActivity

/**
 * 加载帖子详情的一页。
 *
 * [pageIdx] 为 1 时先清空已有楼层，否则追加到末尾。
 */
class ThreadLoadCoroutine(private val activity: ThreadActivity, private val pageIdx: Int) {
    suspend fun load() {
        try {
            val d = ApiClient.getThread(
                threadId = activity.threadId,
                page = pageIdx,
                authorOnly = activity.authorOnly,
                reversed = activity.reversed,
            )
            activity.detail = d
            activity.favorited = d.favorited
            // liked is updated only when this page contains the first floor, so later pages keep
            // the earlier value.
            if (d.posts.any { it.first }) activity.liked = d.liked
            if (pageIdx == 1) activity.posts.clear()
            activity.posts.addAll(d.posts)
            activity.loadedPage = pageIdx
            activity.refreshPosts()
        } catch (e: Exception) {
            UrlRouter.showToast(activity, e.message ?: activity.getString(R.string.detail_load_failed))
        } finally {
            activity.loading = false
            // The flag is cleared before reloadFirstPage is called, so a queued reload runs once.
            if (activity.reloadQueued) { activity.reloadQueued = false; activity.reloadFirstPage() }
        }
    }
}

/** Whether the thread's main post (its first floor) is liked. */
private val app.model.ThreadDetail.liked: Boolean get() = posts.firstOrNull { it.first }?.liked == true
