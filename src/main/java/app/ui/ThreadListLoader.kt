/*
 * Loads one page of the list selected by the fragment's tabType into allItems, clearing it first
 * for page 1, then reapplies the keyword filter. Tabs 0, 1 and 3 store the page in sortMode and
 * the server's more-pages flag in isInitialized; tab 2 loads the community feed with no paging
 * state. On an exception the error text replaces the list. In either case loading ends and the
 * progress bar is hidden.
 */
package app.ui

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.velbedex.R
import app.api.ApiClient
import app.api.ApiException

/**
 * isPull is the page number to request; a value of 1 is a fresh load that discards accumulated
 * items.
 */
class ThreadListLoader(private val fragment: FollowListFragment, private val isPull: Int) {
    suspend fun load() {
        try {
            when (fragment.tabType) {
                0 -> {
                    val (threadList, pageInfoValue) = ApiClient.getFollowList(page = isPull, uidValue = 0, tab = "follow")
                    if (isPull == 1) fragment.allItems.clear()
                    fragment.allItems.addAll(threadList)
                    fragment.sortMode = isPull
                    // isInitialized receives the server's hasMore flag, and sortMode records the
                    // page just loaded.
                    fragment.isInitialized = pageInfoValue.hasMore
                }
                1 -> {
                    val pageData = ApiClient.loadFavorites(p = isPull)
                    // Favorites can be of several kinds and only thread entries are kept, so a
                    // page may add fewer items than the server returned.
                    val threadFavorites = pageData.items.filter { it.kind == "thread" }
                    if (isPull == 1) fragment.allItems.clear()
                    fragment.allItems.addAll(threadFavorites)
                    fragment.sortMode = isPull
                    fragment.isInitialized = pageData.hasMore
                }
                2 -> {
                    val pending = fragment.allItems
                    // This tab clears before fetching, so a failed page-1 request leaves the list
                    // already empty.
                    if (isPull == 1) pending.clear()
                    val feed = ApiClient.loadCommunity()
                    pending.addAll(feed.items)
                    fragment.isLoading = false
                }
                3 -> {
                    val (hotList, pageInfoValue) = ApiClient.fetchFeed(page = isPull, forceSync = true)
                    if (isPull == 1) fragment.allItems.clear()
                    fragment.allItems.addAll(hotList)
                    fragment.sortMode = isPull
                    fragment.isInitialized = pageInfoValue.hasMore
                }
            }
            // Filtering runs only after a successful fetch; on failure allItems keeps whatever it
            // held.
            fragment.applyFilter(fragment.keyword)
        } catch (e: Exception) {
            (fragment.binding!!.b as TextView).text = if (e is ApiException) e.message else fragment.getString(R.string.net_fail)
            (fragment.binding!!.b as TextView).visibility = View.VISIBLE
            (fragment.binding!!.c as RecyclerView).visibility = View.GONE
        }
        // Runs after both success and a handled failure, so the next request is never blocked by a
        // stale loading flag.
        fragment.isLoading = false
        (fragment.binding!!.d as ProgressBar).visibility = View.GONE
    }
}
