package app.ui

import app.api.ApiClient
import app.api.ApiException
import cn.velbedex.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.isActive

/**
 * Loads one page of [owner]'s list. [type] 1 loads the feed, 2 the topics,
 * anything else the thread list. The pending job is cleared when
 * [requestId] is still the owner's current request.
 */
@Suppress("LongParameterList")
internal suspend fun loadListPage(
    type: Int,
    page: Int,
    size: Int,
    category: String,
    owner: QzFragment,
    kind: String,
    cursor: String,
    requestId: Int
) {
    try {
        val newItems = mutableListOf<ListItemBase>()
        when (type) {
            2 -> {
                // Topic pages always request 20 items, not [size].
                val tagPage = ApiClient.loadTopics(page, 20, kind, category, "")
                tagPage.topics.forEach { newItems.add(TopicItem2(it.toVideoItem())) }
                owner.hasMore = tagPage.page.hasMore
            }
            1 -> {
                val (list, more) = ApiClient.fetchFeed(page, size, "", category)
                list.forEach { newItems.add(CircleHolder(it)) }
                owner.hasMore = more.hasMore
            }
            else -> {
                val feed = ApiClient.loadThreadList(
                    page, owner.circleId, owner.forumId, 0, 0,
                    owner.pageIndex, cursor, "", category
                )
                // On page 1, items from buildItems come before the threads.
                if (page == 1) newItems.addAll(owner.headerItems() as List<ListItemBase>)
                feed.items.forEach { newItems.add(CirclePostItem(it)) }
                owner.hasMore = feed.hasMore
            }
        }
        // If the view is gone, results are dropped; finally still runs.
        val b = owner.binding ?: return
        val list = owner.items
        // Page 1 replaces the list; later pages append.
        if (page == 1) list.clear()
        list.addAll(newItems)
        b.refresher.isRefreshing = false
        b.qzProgress.setVisible(false)
        owner.adapter.setItems(list)
        b.qzEmpty.setVisible(list.isEmpty())
        if (list.isEmpty()) b.qzEmpty.text = owner.emptyText()
    } catch (e: Exception) {
        // Cancellation leaves the UI untouched; only the finally block runs.
        if (e is CancellationException) return
        val b = owner.binding
        b?.let { binding ->
            binding.refresher.isRefreshing = false
            binding.qzProgress.setVisible(false)
            // Step back so the failed page is requested again.
            if (page > 1) owner.pageNumber = page - 1
            // ApiException shows its reason; other errors show the generic network text.
            binding.qzEmpty.text = if (e is ApiException) {
                e.message
            } else {
                owner.getString(R.string.net_fail)
            }
            // Already loaded items stay visible after a failure.
            binding.qzEmpty.setVisible(owner.items.isEmpty())
            owner.adapter.setItems(owner.items)
        }
    } finally {
        // A newer request may own loadJob by now, so only the matching request clears it.
        if (requestId == owner.requestSeq) {
            owner.loadJob = null
        }
    }
}

/**
 * Loads page [JobListFragment.page] of the odd-job board: jobs or resumes by the fragment's tab,
 * with its category, keyword, area, sort and filter picks. Page 1 replaces the rows, later pages
 * append; a failed page is stepped back so it is requested again.
 */
internal suspend fun JobListFragment.loadPage() {
    val requested = page
    try {
        val data = ApiClient.loadLgList(
            tab, requested, linkedMapOf(
                "cat" to categoryId, "kw" to keyword,
                "rid" to area.rid, "subrid" to area.subrid, "subsubrid" to area.subsubrid,
                "order" to sortKey, "settlement" to settlementIndex, "pay" to salaryIndex,
                "xueli" to educationIndex, "nianxian" to experienceIndex, "sex" to genderIndex,
                "status" to if (tab == "job") recruitStatusIndex else jobStatusIndex,
                "recommend" to recommendIndex, "days" to publishDays
            )
        )
        // If the view is gone, results are dropped; finally still runs.
        val b = binding ?: return
        if (requested == 1) items.clear()
        if (tab == "job") data.jobs.forEach { items.add(JobItem(it)) } else data.resumes.forEach { items.add(ResumeWrapper(it)) }
        hasMore = data.hasMore
        adapter.setItems(items)
        (b.edgeTop as android.widget.TextView).text = JobListFragment.emptyMessage(this)
        (b.edgeTop as android.widget.TextView).setVisible(items.isEmpty())
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        val b = binding ?: return
        if (requested > 1) page = requested - 1
        // Rows already shown stay; the reason shows only when there is nothing to show.
        if (items.isEmpty()) {
            (b.edgeTop as android.widget.TextView).text = if (e is ApiException) e.message else getString(R.string.net_fail)
            (b.edgeTop as android.widget.TextView).setVisible(true)
        }
    } finally {
        // A cancelled load was replaced by a newer one (reload), which owns the flag and spinner.
        if (kotlin.coroutines.coroutineContext.isActive) {
            loading = false
            binding?.let {
                (it.topRightType as androidx.swiperefreshlayout.widget.SwipeRefreshLayout).isRefreshing = false
                (it.topLeftType as android.widget.ProgressBar).setVisible(false)
            }
        }
    }
}
