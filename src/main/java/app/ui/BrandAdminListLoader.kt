/*
 * Fetches one page of items for the activity's brand, item, view, status filter and keyword, and
 * then updates the activity's list and paging fields. On failure, the error appears in the empty
 * view when nothing is listed yet, and as a toast otherwise. The finally block always clears the
 * loading flag, the progress bar and the refresh indicator.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.ui.BrandAdminListActivity

class BrandAdminListLoader(
    private val activity: BrandAdminListActivity,
    private val refresh: Boolean,
) {
    suspend operator fun invoke() {
        try {
            val page = ApiClient.fetchBrandAdmin(
                activity.brandId,
                activity.page,
                activity.itemId,
                activity.viewKey,
                activity.statusFilter,
                activity.keyword
            )
            activity.pageData = page
            // A refresh clears old items only after the fetch succeeds, so a failed refresh keeps
            // the previous list.
            if (refresh) activity.items.clear()
            activity.items.addAll(page.items)
            // The next request asks for the page after the one returned, so server page 3 sets
            // page to 4.
            activity.page = page.page + 1
            activity.hasMore = page.hasMore
            activity.bindPage(page)
            activity.adapter.notifyChanged()
            // A blank kindLabel uses a generic message; otherwise the label is inserted into the
            // text.
            activity.binding.baEmpty.text =
                if (page.kindLabel.isBlank()) "这里还没有内容" else "暂无${page.kindLabel}"
            activity.binding.baEmpty.setVisible(activity.items.isEmpty())
        } catch (error: Exception) {
            // Only an ApiException's message is shown; other errors, or a null message, get fixed
            // text.
            val message = (error as? ApiException)?.message ?: "列表加载失败"
            if (activity.items.isEmpty()) {
                activity.binding.baEmpty.text = "$message\n点此重试"
                activity.binding.baEmpty.setVisible(true)
            } else {
                activity.showToast(message)
            }
        } finally {
            activity.isLoading = false
            activity.binding.baProgress.setVisible(false)
            activity.binding.query.isRefreshing = false
        }
    }
}
