/*
 * Loads one page of a feed fragment's list, choosing the API call from the fragment's tab, and
 * merges the result into the fragment's items, banners and paging flags. Page 1 replaces the list
 * and banners, and later pages append to it. Both success and failure clear the loading flag and
 * the refresh and progress indicators. A failed later page moves the page number back one, so the
 * next load requests it again.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiException
import app.api.AppPrefs
import app.ui.UrlRouter.setVisible
import cn.velbedex.R

suspend fun loadForumList(fragment: FeedFragment) {
    try {
        // The tab string picks the endpoint, and any tab not listed goes to getFeed with the tab
        // passed through as is. "mylocals" uses fragment.userId only when it is positive and
        // otherwise uses the stored uid.
        val response = when (fragment.tab) {
            "threads" -> ApiClient.getThreads(fragment.forumId, fragment.page, ApiClient.clampPageSize(), fragment.order, fragment.keyword)
            "portal" -> ApiClient.getPortal(fragment.categoryId, fragment.page, ApiClient.clampPageSize())
            "search" -> fragment.searchPage()
            "mythreads" -> ApiClient.loadMyThreads(AppPrefs.getUid(), fragment.page)
            "mylocals" -> ApiClient.getMyLocals(if (fragment.userId > 0) fragment.userId else AppPrefs.getUid(), fragment.page)
            "city" -> ApiClient.fetchListPage(fragment.cityId, fragment.categoryId, fragment.page, ApiClient.clampPageSize(), 0, 1984, fragment.keyword, fragment.town, null)
            "myfavorites" -> ApiClient.loadFavorites(fragment.page)
            else -> ApiClient.getFeed(fragment.tab, fragment.page, fragment.cityId, fragment.categoryId, ApiClient.clampPageSize(), fragment.town)
        }
        // A null binding means the view is gone, so the response is dropped and the loading flag
        // is left unchanged.
        val binding = fragment.binding ?: return
        if (fragment.page == 1) {
            fragment.items.clear()
            fragment.recommendations = response.banners
        }
        fragment.items.addAll(response.items)
        fragment.hasMore = response.hasMore
        fragment.loading = false
        binding.swipeRefresh.isRefreshing = false
        setVisible(binding.progress, false)
        // This passes 3 when no more pages remain and 1 otherwise.
        fragment.updateList(if (!fragment.hasMore) 3 else 1)
        val note = response.note
        if (fragment.items.isEmpty()) {
            // A blank note falls back to the default empty text.
            binding.empty.text = if (note.isBlank()) fragment.getString(R.string.empty) else note
            setVisible(binding.empty, true)
        }
        // On the city tab, a non-blank note is also toasted, but only for the first page.
        if (fragment.page == 1 && fragment.tab == "city" && !note.isBlank()) {
            showToast(fragment.requireActivity(), note)
        }
        if (!note.isBlank() && fragment.tab == "portal") {
            fragment.adapter.setLoadState(if (fragment.hasMore) 1 else 3)
        }
    } catch (exception: Exception) {
        // A load cancelled by a reload leaves the flags and views to that reload.
        if (exception is kotlin.coroutines.cancellation.CancellationException) throw exception
        val binding = fragment.binding ?: return
        fragment.loading = false
        binding.swipeRefresh.isRefreshing = false
        setVisible(binding.progress, false)
        val message = if (exception is ApiException) exception.message else fragment.getString(R.string.net_fail)
        // If the first page fails with nothing shown, the error goes into the empty view and the
        // adapter is emptied. Otherwise the existing items stay and the error is toasted.
        if (fragment.page == 1 && fragment.items.isEmpty()) {
            binding.empty.text = message
            setVisible(binding.empty, true)
            fragment.adapter.setItems(0, emptyList<Any>())
        } else {
            // Step back so the failed page is requested again
            fragment.page = maxOf(1, fragment.page - 1)
            fragment.adapter.setLoadState(1)
            showToast(fragment.requireContext(), message)
        }
    }
}
