/*
 * Loads one page of the owning ActivityListFragment's feed from the filters and page number kept
 * on the owner, then updates the owner's list and views. Page 1 replaces the list and adds header
 * rows; later pages append. Both success and failure clear fetchStarted and the refresh and
 * progress indicators.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R

class ThreadListLoader2(private val owner: ActivityListFragment) {
    suspend operator fun invoke() {
        try {
            val page = ApiClient.loadFeed(owner.statusKey, owner.page, owner.sortKey, owner.keyword, owner.categoryId, owner.subCategoryId, owner.branchId, owner.publisherId, owner.brandId, 0.0, 0.0)
            // If the view was destroyed during the request, the result is dropped and no owner
            // state changes.
            val binding = owner.binding ?: return
            if (owner.page == 1) {
                owner.items.clear()
                // The keyword row comes only with a non-blank keyword, and the count row only when
                // total is above 0.
                if (owner.keyword.isNotBlank()) {
                    owner.items += TextItem5(owner.keyword)
                }
                if (page.total > 0) {
                    owner.items += LabeledText(owner.statusLabel(owner.statusKey), "${page.total} 场")
                }
            }
            owner.items.addAll(page.items.map { CardItem3(it as app.model.HdCard) })
            // hasMore is stored so the owner can tell whether another page exists.
            owner.pendingRefresh = page.hasMore
            owner.fetchStarted = false
            binding.hdRefresh.isRefreshing = false
            UrlRouter.setVisible(binding.hdProgress, false)
            binding.hdList.adapter = owner.adapter
            owner.adapter.setItems(owner.items)
            UrlRouter.setVisible(binding.hdEmpty, owner.items.isEmpty())
            if (owner.items.isEmpty()) {
                binding.hdEmpty.text = owner.emptyText()
            }
        } catch (error: Exception) {
            val binding = owner.binding ?: return
            owner.fetchStarted = false
            binding.hdRefresh.isRefreshing = false
            UrlRouter.setVisible(binding.hdProgress, false)
            // A failed later page moves page back by one, so the next attempt asks for the same
            // page again; page 1 is never lowered.
            if (owner.page > 1) {
                owner.page--
            }
            // ApiException messages are shown as they are; any other failure shows the generic
            // network string.
            binding.hdEmpty.text = if (error is ApiException) error.message else owner.getString(R.string.net_fail)
            UrlRouter.setVisible(binding.hdEmpty, owner.items.isEmpty())
            owner.adapter.setItems(owner.items)
        }
    }
}
