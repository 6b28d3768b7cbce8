/*
 * Fetches the next page of the admin list for the current status filter and appends it. refreshing
 * is reset whether or not the load succeeds.
 */
package app.ui

import app.api.ApiClient
import cn.velbedex.ui.WxqAdminActivity

/** 加载管理员列表的下一页并合并到当前列表。 */
class WxqAdminPageLoader(private val activity: WxqAdminActivity) {
    /** The paging listener runs the load under this name. */
    suspend fun load() = run()

    suspend fun run() {
        try {
            // Requests page + 1 and advances page only on success, so the next try after a failure
            // asks for the same page again.
            val m = ApiClient.wxqManage(activity.page + 1, activity.statusFilter)
            activity.page++; activity.items.addAll(m.items); activity.more = m.hasMore
            val list = activity.items
            // The adapter's list is cleared and refilled with all accumulated items, not just the
            // new page.
            activity.adapter.items.clear(); activity.adapter.items.addAll(list); activity.adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            // 加载失败时保持当前列表不变
        } finally { activity.refreshing = false }
    }
}
